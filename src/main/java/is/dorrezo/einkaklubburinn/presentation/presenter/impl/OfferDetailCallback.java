/*
 * Handles the Rx results of the offer detail screen in one `Action1` class, whose branch is picked
 * by `callbackType`. `OfferDetailPresenterImpl` creates these callbacks and delivers results on
 * the main thread. A refreshed token (default branch) is saved and triggers `activate`. A
 * successful activation (case 2) starts the countdown. Each tick (case 3) decrements the
 * presenter's `secondsRemaining` until it reaches zero. The branches read and write the
 * presenter's view, offer, step and countdown subscription, and `AppState.instance.timerDuration`.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.view.View;

import analytics.Analytics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tracker.AnalyticsTracker;
import tracker.EventBuilder;
import tracker.InstallationIdStore;

import contract.OfferDetailPresenter;
import contract.OfferDetailView;

import errors.ErrorHandler;

import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.ActivationResponse;
import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Response;

import state.AppState;

import app.ui.SessionUtils;

public final class OfferDetailCallback implements rx.functions.Action1 {
   /**
    * Cases 0 to 5 each have their own branch; any other value, such as the 6 used by
    * `refreshToken`, runs the token branch.
    */
   public final int callbackType;
   public final OfferDetailPresenterImpl presenter;

   // Always creates the countdown tick callback; the seconds argument is not used.
   public OfferDetailCallback(OfferDetailPresenterImpl presenter, int seconds) {
      this.callbackType = 3;
      this.presenter = presenter;
   }

   @Override
   public void call(Object o) {
      // The argument's type depends on the branch. It is a `Response` for 0, 2, 5 and the default,
      // a `Throwable` for 1 and 4, and a `Long` tick for 3. A wrong pairing fails with
      // `ClassCastException`.
      switch(this.callbackType) {
      case 0: {
         Response response = (Response)o;
         Log.d(OfferDetailPresenterImpl.class.toString(), "TEST: remove favourite response code " + response.code());
         return;
      }
      case 1: {
         Throwable e = (Throwable)o;
         OfferDetailView view = this.presenter.view;
         ErrorHandler.handleError(e, view);
         ((OfferDetailActivity)view).acceptButton.setEnabled(true);
         return;
      }
      case 2: {
         Response response = (Response)o;
         OfferDetailPresenterImpl presenter = this.presenter;
         OfferDetailView view = presenter.view;
         ((OfferDetailActivity)view).acceptButton.setEnabled(true);
         if (ErrorHandler.isSuccessful(response.code(), response.errorBody(), view)) {
            ActivationResponse activte = (ActivationResponse)response.body();
            presenter.offer.addLastActivated(activte.getUsageStartDate());
            // The server gives minutes; e.g. 15 becomes 900 seconds and 900000 ms in
            // timerDuration.
            int time = activte.getTimeToUse() * 60;
            AppState appState = AppState.instance;
            long timeToUse = time;
            appState.timerDuration = 1000L * timeToUse;
            // The same value is passed as both the starting and the total seconds, so the progress
            // ring starts at 0 degrees and sweeps the full circle.
            presenter.startCountdown(time, timeToUse);
            // Only the first category is reported. A null or empty list gives "Unknown".
            String category = presenter.offer.getOfferCategories() != null && !presenter.offer.getOfferCategories().isEmpty()
                  ? ((Category)presenter.offer.getOfferCategories().get(0)).getName()
                  : "Unknown";
            Offer offer = presenter.offer;
            OfferDetailActivity otherAct = (OfferDetailActivity)view;
            Context appContext = otherAct.getApplicationContext();
            // The phone number is null when the preference was never set, and it is passed to
            // dimension 5 as it is.
            String phone = otherAct.preferences.getString("ek_phone_number", (String)null);
            String installationId = InstallationIdStore.getInstance(otherAct.getApplicationContext()).getId();
            AnalyticsTracker tracker = Analytics.getDefaultTracker(appContext);
            tracker.set("&av", "2.4.11");
            tracker.set("&aiid", installationId);
            // Builds one event (category "Use offer", action "click", label the offer title) with
            // nine custom dimensions describing the offer, the user and the install, then sends it
            // through the default tracker.
            EventBuilder params = new EventBuilder(1);
            params.set("&ec", "Use offer");
            params.set("&ea", "click");
            params.set("&el", offer.getTitle());
            params.setCustomDimension(1, String.valueOf(offer.getId()));
            // One of two fixed labels, chosen by `isSingleUse`.
            params.setCustomDimension(2, offer.isSingleUse() ? "Einnota" : "Fj\u00f6lnota");
            params.setCustomDimension(3, category);
            params.setCustomDimension(4, offer.getOfferCompany().getName());
            params.setCustomDimension(5, phone);
            params.setCustomDimension(6, "2.4.11");
            params.setCustomDimension(7, installationId);
            params.setCustomDimension(8, offer.getStatistics().getTotalSavings());
            params.setCustomDimension(9, String.valueOf(offer.getStatistics().getTotalActivations()));
            tracker.send(params.build());
         }
         return;
      }
      case 3: {
         Long time = (Long)o;
         OfferDetailPresenterImpl presenter = this.presenter;
         // Ticks arrive one second apart, so a start of 900 reaches zero on the 900th tick.
         int remaining = presenter.secondsRemaining - 1;
         presenter.secondsRemaining = remaining;
         OfferDetailView view = presenter.view;
         // Using `<= 0` means a start value of zero or less also finishes on the first tick.
         if (remaining <= 0) {
            // Unsubscribing first stops further ticks. Without it the counter would go negative
            // and this finishing block would rerun every second.
            presenter.countdownSubscription.unsubscribe();
            int remainingSeconds = presenter.secondsRemaining;
            OfferDetailActivity act = (OfferDetailActivity)view;
            act.updateNotification(remainingSeconds);
            presenter.step = 3;
            Calendar.getInstance().getTimeInMillis();
            // A peek height of zero plus collapsing hides the bottom sheet. The ring and the time
            // text are then swapped for the check mark and the celebration.
            act.bottomSheetBehavior.setPeekHeight(0);
            act.bottomSheetBehavior.startSettlingAnimation(act.bottomSheet, BottomSheetBehavior.STATE_COLLAPSED);
            act.progressCircleView.setVisibility(View.GONE);
            act.timeTextView.setVisibility(View.GONE);
            act.checkMarkImage.setVisibility(View.VISIBLE);
            act.createCelebration();
         } else {
            ((OfferDetailActivity)view).updateNotification(remaining);
         }
         return;
      }
      case 4: {
         Throwable e = (Throwable)o;
         Log.e(OfferDetailPresenterImpl.class.toString(), "Error", e);
         return;
      }
      case 5: {
         Response response = (Response)o;
         Log.d(OfferDetailPresenterImpl.class.toString(), "TEST: mark as favourite response code " + response.code());
         return;
      }
      default: {
         Response response = (Response)o;
         OfferDetailPresenterImpl presenter = this.presenter;
         int code = response.code();
         ResponseBody errorBody = response.errorBody();
         OfferDetailView view = presenter.view;
         if (ErrorHandler.isSuccessful(code, errorBody, view)) {
            // The token is committed under "ek_token" before `SessionUtils` builds the bearer
            // header from the same preferences. `activate` therefore retries with the new token.
            String token = ((TokenResponse)response.body()).getToken();
            OfferDetailActivity act = (OfferDetailActivity)view;
            act.preferences.edit().putString("ek_token", token).commit();
            OfferDetailPresenter detailPresenter = act.presenter;
            String authorization = SessionUtils.getBearerToken(act.preferences);
            ((OfferDetailPresenterImpl)detailPresenter).activate(authorization);
         }
         return;
      }
      }
   }

   /**
    * The byte parameter is ignored. It keeps this signature distinct from the countdown
    * constructor, which has the same first two parameter types.
    */
   public OfferDetailCallback(OfferDetailPresenterImpl presenter, int callbackType, byte marker) {
      this.callbackType = callbackType;
      this.presenter = presenter;
   }
}
