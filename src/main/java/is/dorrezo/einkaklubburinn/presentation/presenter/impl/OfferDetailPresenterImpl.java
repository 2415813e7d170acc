package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import contract.OfferDetailPresenter;
import contract.OfferDetailView;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.ActivityListener;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

import java.util.concurrent.TimeUnit;

import store.AppState;

import app.ui.SubscriptionUtil;

public final class OfferDetailPresenterImpl implements OfferDetailPresenter {
   public OfferDetailView view;
   public ApiDescription api;
   public Offer offer;
   public int secondsRemaining;
   public int state;
   public x5.i_2 requestSubscription;
   public x5.i_2 refreshSubscription;
   public x5.i_2 countdownSubscription;

   @Override
   public void refresh(String id) {
      // A refresh success (type 6) stores a new token and calls activate again; errors go to type
      // 1.
      this.requestSubscription = this.api.refresh(id).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OfferDetailCallback(this, 6, (byte)0), new OfferDetailCallback(this, 1, (byte)0));
   }

   @Override
   public void resume() {
      AppState.instance.loading = false;
   }

   @Override
   public void stop() {
      AppState.instance.loading = true;
      SubscriptionUtil.unsubscribe(this.requestSubscription);
      SubscriptionUtil.unsubscribe(this.refreshSubscription);
   }

   /**
    * The button stays disabled while a request is in flight; a missing offer re-enables it and
    * shows a toast without calling the server.
    */
   public void activate(String authorization) {
      OfferDetailActivity act = (OfferDetailActivity)this.view;
      act.activateButton.setEnabled(false);
      if (this.offer == null) {
         act.activateButton.setEnabled(true);
         Toast.makeText(act.getApplicationContext(), 2131820823, 0).show();
      } else {
         // Any earlier pending request is dropped so only one activation result reaches the view.
         SubscriptionUtil.unsubscribe(this.requestSubscription);
         this.requestSubscription = this.api.activate(authorization, this.offer.getId()).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OfferDetailCallback(this, 2, (byte)0), new OfferDetailCallback(this, 1, (byte)0));
      }

   }

   /**
    * Sets state 2 and restarts the countdown; the tick callback later sets state 3 when it reaches
    * zero.
    */
   public void startCountdown(int countdownInSeconds, long timeToUse) {
      this.state = 2;
      this.secondsRemaining = countdownInSeconds;
      SubscriptionUtil.unsubscribe(this.countdownSubscription);
      // Periodic timer in seconds on the computation scheduler.
      TimeUnit unit = TimeUnit.SECONDS;
      E5.i_2 scheduler = K5.a_2.a().a;
      D5.d timer = new D5.d(unit, scheduler);
      if (J5.a_2.b != null) {
         J5.e_2.f.c();
      }
      this.countdownSubscription = new x5.c_2<>(timer).c(K5.a_2.a().b).a(A5.a_2.a()).b(new OfferDetailCallback(this, countdownInSeconds), new OfferDetailCallback(this, 4, (byte)0));
      long countdownInMilis = countdownInSeconds * 1000;
      OfferDetailActivity act = (OfferDetailActivity)this.view;
      act.createNotification();
      act.updateNotification((int)(countdownInMilis / 1000L));
      act.titleText.setText(2131820818);
      act.statusText.setText(2131820862);
      act.countdownContainer.setVisibility(0);
      act.resultContainer.setVisibility(8);
      act.descriptionContainer.setVisibility(8);
      act.hintContainer.setVisibility(8);
      act.animationContainer.setVisibility(0);
      act.activateContainer.setVisibility(4);
      // The arc starts at the fraction already used; with both values equal it runs from 0 to 360
      // degrees over the full duration.
      ValueAnimator animator = ValueAnimator.ofFloat((1.0F - (float)countdownInMilis / (timeToUse * 1000L)) * 360.0F, 360.0F);
      animator.setInterpolator(new LinearInterpolator());
      animator.setDuration(countdownInMilis);
      animator.addUpdateListener(new ActivityListener(act, 3));
      animator.start();
   }
}
