/*
 * Holds the offer list's view, API and two subscriptions as public fields; `DependencyFactory`
 * kind 0 creates it.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.OfferListView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.BasePresenter;

public final class OfferListPresenterState implements BasePresenter {
   public OfferListView view;
   public ApiDescription api;
   public rx.Subscription subscription;
   public rx.Subscription categorySubscription;
}
