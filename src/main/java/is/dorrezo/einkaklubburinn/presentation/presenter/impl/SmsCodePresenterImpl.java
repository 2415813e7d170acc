/*
 * Holds the view, api and subscription slot for the SMS code screen, which SmsCodeCallback reads.
 * Its loading hooks only set and clear the shared AppState paused flag and cancel nothing.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.SmsCodeView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.BasePresenter;

import state.AppState;

import rx.Subscription;

public final class SmsCodePresenterImpl implements BasePresenter {
    public Subscription subscription;
    // Dependencies
    public SmsCodeView view;
    public ApiDescription api;

    public SmsCodePresenterImpl() {
    }

    @Override
    public final void showLoading() {
        AppState.instance.paused = true;
    }

    @Override
    public final void hideLoading() {
        AppState.instance.paused = false;
    }
}
