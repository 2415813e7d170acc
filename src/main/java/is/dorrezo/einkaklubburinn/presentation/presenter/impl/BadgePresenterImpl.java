/*
 * Holds an Rx subscription slot and an ApiDescription; it declares no methods, and its constructor
 * sets neither field.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.BasePresenter;

import rx.Subscription;

public final class BadgePresenterImpl implements BasePresenter {
    public Subscription subscription;
    // Dependencies
    public ApiDescription api;

    public BadgePresenterImpl() {
    }
}
