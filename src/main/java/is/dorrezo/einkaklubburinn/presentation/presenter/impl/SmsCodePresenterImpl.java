package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import contract.SmsCodeView;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.BasePresenter;

import state.AppState;

import x5.i_2;

/**
 * Presenter for the SMS code screen; its view and api are set by the factory right after it is
 * built.
 */
public final class SmsCodePresenterImpl implements BasePresenter {
    public i_2 subscription;
    // Dependencies
    public SmsCodeView view;
    public ApiDescription api;

    public SmsCodePresenterImpl() {
    }

    @Override
    public final void showLoading() {
        // Loading is tracked in shared state, not per presenter, so every screen sees the same
        // flag.
        AppState.instance.loading = true;
    }

    @Override
    public final void hideLoading() {
        AppState.instance.loading = false;
    }
}
