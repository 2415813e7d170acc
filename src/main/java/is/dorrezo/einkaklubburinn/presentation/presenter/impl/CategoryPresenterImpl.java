/*
 * Presenter for the category screen. It shows a cached category list at once, then fetches a fresh
 * one and routes the result to CategoryCallback. At most one request is held in request: each new
 * call unsubscribes the previous one before subscribing, and onPause cancels it. onPause also sets
 * the shared AppState paused flag, which onResume clears. Work runs on the io scheduler and
 * results arrive on the Android main thread.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import app.ui.list.CategoryAdapter;

import com.google.gson.reflect.TypeToken;

import contract.CategoryView;

import mvp.BasePresenter;

import com.google.gson.Gson;

import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.CategoryActivity;

import java.util.List;

import app.scheduler.AndroidSchedulers;

import rx.schedulers.Schedulers;

import state.AppState;

import rx.Subscription;

import app.ui.SubscriptionUtil;

public final class CategoryPresenterImpl implements BasePresenter {
   public ApiDescription api;
   public CategoryView view;
   public Subscription request;

   @Override
   public final void onPause() {
      AppState.instance.paused = true;
      SubscriptionUtil.unsubscribe(this.request);
   }

   @Override
   public final void refreshToken(String token) {
      SubscriptionUtil.unsubscribe(this.request);
      // Branch 2 handles a successful refresh, which saves the token and calls loadCategories;
      // branch 1 handles any error.
      this.request = this.api.refresh(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryCallback(this, 2), new CategoryCallback(this, 1));
   }

   @Override
   public final void onResume() {
      AppState.instance.paused = false;
   }

   public final void loadCategories(String token, String cachedJson) {
      // show the cached categories while the fresh list is loading
      if(cachedJson != null) {
         List cached = (List)new Gson().fromJson(cachedJson, new CategoryTypeToken().getType());
         // The cache is used only if it parses to a non-empty list whose first category has a
         // nickname; otherwise the adapter keeps what it already shows.
         if(cached != null && !cached.isEmpty() && ((Category)cached.get(0)).getNickname() != null) {
            CategoryAdapter adapter = ((CategoryActivity)this.view).categoryAdapter;
            List items = adapter.items;
            if(items != null && !items.isEmpty()) {
               adapter.items.clear();
            }
            adapter.items = cached;
            adapter.notifyDataSetChanged();
         }
      }
      SubscriptionUtil.unsubscribe(this.request);
      // Branch 0 caches and shows the fresh list, so a later call to this method can show it from
      // cachedJson.
      this.request = this.api.getCategories(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryCallback(this, 0), new CategoryCallback(this, 1));
   }
}
