/*
 * Holds the view, api and subscription for the terms screen that TermsCallback reads. showLoading
 * sets the shared paused flag and cancels any pending request, while hideLoading only clears the
 * flag.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.TermsView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.BasePresenter;

import state.AppState;

import app.ui.SubscriptionUtil;

import rx.Subscription;

public final class TermsPresenterImpl implements BasePresenter {
    public Subscription subscription;
    // Dependencies
    public TermsView view;
    public ApiDescription api;

    public TermsPresenterImpl() {
    }

    @Override
    public final void showLoading() {
        AppState.instance.paused = true;
        SubscriptionUtil.unsubscribe(this.subscription);
    }

    @Override
    public final void hideLoading() {
        AppState.instance.paused = false;
    }
}
