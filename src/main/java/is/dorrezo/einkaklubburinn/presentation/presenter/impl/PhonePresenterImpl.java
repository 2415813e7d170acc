package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.PhoneView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import mvp.BasePresenter;

import state.AppState;

import app.ui.SubscriptionUtil;

public final class PhonePresenterImpl implements BasePresenter {
   public ApiDescription api;
   public PhoneView view;
   public rx.Subscription picturesSubscription;
   public rx.Subscription smsSubscription;

   @Override
   public void resume() {
      AppState.instance.paused = false;
   }

   /**
    * Marks the screen paused and stops the spinner before cancelling the SMS request; the pictures
    * subscription is left running.
    */
   @Override
   public void stop() {
      AppState.instance.paused = true;
      ((PhoneActivity)this.view).stopLoading();
      SubscriptionUtil.unsubscribe(this.smsSubscription);
   }
}
