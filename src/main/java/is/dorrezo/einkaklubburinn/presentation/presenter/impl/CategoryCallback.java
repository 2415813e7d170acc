/*
 * Handles the results of the category screen's network calls. A single callback class serves three
 * roles, and the branch number the presenter passes in chooses the role. Branch 0 takes a category
 * list response: if the response succeeded and has items, the list is serialised with Gson, cached
 * in preferences under ek_categories_json and swapped into the activity's adapter. Branch 1 passes
 * a Throwable to ErrorHandler. Any other branch takes a token refresh response, saves the new
 * token, then asks the presenter to load categories again with that token and the cached JSON.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import app.ui.list.CategoryAdapter;

import com.google.gson.stream.JsonWriter;

import rx.functions.Action1;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.CategoryActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import errors.ErrorHandler;

import retrofit2.Response;

import app.ui.SessionUtils;

/**
 * CategoryPresenterImpl creates this with branch 0 for the category list, 1 for errors and 2 for
 * token refresh, so one class can serve as both the success and the error action of a
 * subscription.
 */
public final class CategoryCallback implements Action1 {
   public final int branch;
   public final CategoryPresenterImpl presenter;

   public CategoryCallback(CategoryPresenterImpl presenter, int branch) {
      this.branch = branch;
      this.presenter = presenter;
   }

   @Override
   public final void call(Object value) {
      switch(this.branch) {
      case 0:
         Response response = (Response)value;
         CategoryPresenterImpl categoryPresenter = this.presenter;
         // getClass() throws a NullPointerException if the presenter is null, before any of its
         // fields are read.
         categoryPresenter.getClass();
         if(ErrorHandler.isSuccessful(response.code(), response.errorBody(), categoryPresenter.view) && ErrorHandler.hasItems((List)response.body(), categoryPresenter.view)) {
            List categories = (List)response.body();
            Gson gson = new Gson();
            String json;
            // A null body is written as the JSON literal null; a non-null list is written using
            // its runtime class as the type, through a StringWriter whose text becomes the cached
            // value.
            if(categories == null) {
               StringWriter writer = new StringWriter();
               try {
                  gson.toJson(com.google.gson.JsonNull.INSTANCE, gson.newJsonWriter(writer));
               } catch (IOException e) {
                  throw new JsonIOException(e);
               }
               json = writer.toString();
            } else {
               Class type = categories.getClass();
               StringWriter writer = new StringWriter();
               try {
                  JsonWriter jsonWriter = gson.newJsonWriter(writer);
                  gson.toJson(categories, type, jsonWriter);
               } catch (IOException e) {
                  throw new JsonIOException(e);
               }
               json = writer.toString();
            }
            CategoryActivity activity = (CategoryActivity)categoryPresenter.view;
            // apply writes in the background, which is enough here because the cached JSON is read
            // later by a fresh loadCategories call, not straight after this line.
            activity.preferences.edit().putString("ek_categories_json", json).apply();
            List newCategories = (List)response.body();
            CategoryAdapter adapter = activity.categoryAdapter;
            List items = adapter.items;
            // The adapter's old list is emptied before its reference is replaced with the response
            // body, and notifyDataSetChanged then redraws the whole list.
            if(items != null && !items.isEmpty()) {
               adapter.items.clear();
            }
            adapter.items = newCategories;
            adapter.notifyDataSetChanged();
         }
         break;
      case 1:
         Throwable error = (Throwable)value;
         ErrorHandler.handleError(error, this.presenter.view);
         break;
      default:
         Response refreshResponse = (Response)value;
         CategoryPresenterImpl refreshPresenter = this.presenter;
         refreshPresenter.getClass();
         if(ErrorHandler.isSuccessful(refreshResponse.code(), refreshResponse.errorBody(), refreshPresenter.view)) {
            // A successful refresh response is assumed to carry a TokenResponse body; the token is
            // saved, then the category load is retried with the bearer token built from
            // preferences.
            String token = ((TokenResponse)refreshResponse.body()).getToken();
            CategoryActivity activity = (CategoryActivity)refreshPresenter.view;
            // This uses commit rather than apply, so the token is on disk before SessionUtils reads
            // it back on the next line.
            activity.preferences.edit().putString("ek_token", token).commit();
            activity.presenter.loadCategories(SessionUtils.getBearerToken(activity.preferences), activity.preferences.getString("ek_categories_json", null));
         }
      }

   }
}
