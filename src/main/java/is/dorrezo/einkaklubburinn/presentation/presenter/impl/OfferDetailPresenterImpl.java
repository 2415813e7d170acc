/*
 * Drives the offer detail screen through Rx requests made on the io scheduler, with results
 * observed on the main thread by `OfferDetailCallback`. `refreshToken` leads to `activate` through
 * the callback's token branch, and a successful activation calls `startCountdown`. `stop` marks
 * the app paused and cancels the request and favourite subscriptions, while the countdown keeps
 * running. `view` must be an `OfferDetailActivity`, since every UI step casts it.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import contract.OfferDetailPresenter;
import contract.OfferDetailView;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailAnimatorListener;

import java.util.concurrent.TimeUnit;

import state.AppState;

import app.ui.SubscriptionUtil;

/**
 * Activates the offer shown on the detail screen and counts its time down; step is where the
 * screen is: 1 ready to use, 2 counting down, 3 done, 4 single-use and used, 5 not usable today.
 */
public final class OfferDetailPresenterImpl implements OfferDetailPresenter {
   public OfferDetailView view;
   public ApiDescription api;
   public Offer offer;
   public int secondsRemaining;
   public int step;
   /**
    * Shared by `refreshToken` and `activate`, so starting one cancels whichever request is still
    * in flight.
    */
   public rx.Subscription requestSubscription;
   public rx.Subscription favoriteSubscription;
   /**
    * Replaced by `startCountdown` and cancelled by the tick callback at zero; `stop` leaves it
    * running.
    */
   public rx.Subscription countdownSubscription;

   @Override
   public void refreshToken(String id) {
      SubscriptionUtil.unsubscribe(this.requestSubscription);
      // Type 6 falls to the callback's default token branch, and type 1 handles errors and
      // re-enables the accept button.
      this.requestSubscription = this.api.refresh(id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new OfferDetailCallback(this, 6, (byte)0), new OfferDetailCallback(this, 1, (byte)0));
   }

   @Override
   public void resume() {
      AppState.instance.paused = false;
   }

   @Override
   public void stop() {
      AppState.instance.paused = true;
      SubscriptionUtil.unsubscribe(this.requestSubscription);
      SubscriptionUtil.unsubscribe(this.favoriteSubscription);
   }

   public void activate(String authorization) {
      OfferDetailActivity act = (OfferDetailActivity)this.view;
      // Disabling the button blocks repeat taps while the request runs. With no offer, it is
      // re-enabled at once and a toast is shown.
      act.acceptButton.setEnabled(false);
      if (this.offer == null) {
         act.acceptButton.setEnabled(true);
         Toast.makeText(act.getApplicationContext(), R.string.offer_unavailable, Toast.LENGTH_SHORT).show();
      } else {
         SubscriptionUtil.unsubscribe(this.requestSubscription);
         this.requestSubscription = this.api.activate(authorization, this.offer.getId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new OfferDetailCallback(this, 2, (byte)0), new OfferDetailCallback(this, 1, (byte)0));
      }

   }

   /**
    * Sets step 2 and restarts the countdown; the tick callback later sets step 3 when it reaches
    * zero.
    */
   public void startCountdown(int countdownInSeconds, long timeToUse) {
      this.step = 2;
      this.secondsRemaining = countdownInSeconds;
      // Cancelling the old timer keeps two timers from both decrementing `secondsRemaining`.
      SubscriptionUtil.unsubscribe(this.countdownSubscription);
      // Periodic timer in seconds on the computation scheduler.
      TimeUnit unit = TimeUnit.SECONDS;
      rx.Scheduler scheduler = rx.schedulers.Schedulers.computation();
      // `interval` waits one second before the first tick, then emits every second.
      rx.Observable<Long> timer = rx.Observable.interval(1L, 1L, unit, scheduler);
      this.countdownSubscription = timer.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new OfferDetailCallback(this, countdownInSeconds), new OfferDetailCallback(this, 4, (byte)0));
      long countdownInMilis = countdownInSeconds * 1000;
      OfferDetailActivity act = (OfferDetailActivity)this.view;
      // The notification shows the full remaining seconds before the first tick arrives.
      act.createNotification();
      act.updateNotification((int)(countdownInMilis / 1000L));
      act.mTitleTextView.setText(R.string.offer_activated);
      act.lblExpire.setText(R.string.offer_detail_show_at_store);
      act.timeTextView.setVisibility(View.VISIBLE);
      act.checkMarkImage.setVisibility(View.GONE);
      act.collapsedHeader.setVisibility(View.GONE);
      act.fallbackView.setVisibility(View.GONE);
      act.progressCircleView.setVisibility(View.VISIBLE);
      act.bottomSheetButtons.setVisibility(View.INVISIBLE);
      // The sweep starts at the elapsed fraction of the total. For example, 300 seconds left of
      // 900 gives (1 - 300000/900000) * 360 = 240 degrees, animated to 360 over 300000 ms.
      ValueAnimator animator = ValueAnimator.ofFloat((1.0F - (float)countdownInMilis / (timeToUse * 1000L)) * 360.0F, 360.0F);
      animator.setInterpolator(new LinearInterpolator());
      animator.setDuration(countdownInMilis);
      animator.addUpdateListener(new OfferDetailAnimatorListener(act, 3));
      animator.start();
   }
}
