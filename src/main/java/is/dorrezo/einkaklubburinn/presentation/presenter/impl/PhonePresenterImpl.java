package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.MainView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;

import mvp.BasePresenter;

import store.AppState;

import app.ui.SubscriptionUtil;

public final class PhonePresenterImpl implements BasePresenter {
   public ApiDescription api;
   public MainView view;
   public x5.i_2 loadSubscription;
   public x5.i_2 smsSubscription;

   @Override
   public void resume() {
      AppState.instance.loading = false;
   }

   /**
    * Marks loading and stops the spinner before cancelling the SMS request; the load subscription
    * is left running.
    */
   @Override
   public void stop() {
      AppState.instance.loading = true;
      ((PhoneActivity)this.view).stopLoading();
      SubscriptionUtil.unsubscribe(this.smsSubscription);
   }
}
