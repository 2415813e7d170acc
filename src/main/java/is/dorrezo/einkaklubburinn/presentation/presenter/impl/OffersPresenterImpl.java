/*
 * Requests offer pages for an OffersView and passes each answer to OffersCallback, whose kind
 * tells it what arrived: 2 for a first page, 0 for a further page, 3 for a refreshed token and 1
 * for any error. Only one request is live at a time, because each call unsubscribes the stored
 * subscription before replacing it, and onPause cancels it as well. Requests run on the io
 * scheduler, and results are delivered on the Android main thread.
 */
package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.location.Location;

import is.dorrezo.einkaklubburinn.Constants;
import is.dorrezo.einkaklubburinn.network.ApiDescription;

import mvp.OffersPresenter;
import mvp.OffersView;

import offerlist.OffersFragment;

import state.AppState;

import app.ui.SubscriptionUtil;

import rx.Subscription;

public final class OffersPresenterImpl implements OffersPresenter {
    public Subscription subscription;
    // Dependencies
    public OffersView view;
    public ApiDescription api;

    public OffersPresenterImpl() {
    }

    @Override
    public final void loadOffers(String token, Long categoryId, Constants.TabType tab, String query, boolean nearby, String days) {
        // A category id of -1 stands for no category, so no request is made and no progress is
        // shown.
        if (categoryId == -1) {
            return;
        }
        ((OffersFragment) this.view).showProgress();
        // 0 is passed on as null and any other id as it is, so 0 gives null and 7 gives 7.
        Long l = categoryId == 0 ? null : categoryId;
        Double latitude = null;
        Double longitude = null;
        // When no location is known, a nearby request still goes out, with both coordinates null.
        if (nearby) {
            Location location = AppState.instance.lastLocation;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
        SubscriptionUtil.unsubscribe(this.subscription);
        // 20 is the page size that OffersCallback compares against before adding a loading
        // placeholder; offset 0 asks for the first page.
        this.subscription = this.api.getOffersByCategory(token, l, 20, tab.isSingleTab(), true, latitude, longitude, 0L, days).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new OffersCallback(this, 2), new OffersCallback(this, 1));
    }


    @Override
    public final void onPause() {
        AppState.instance.paused = true;
        // Unsubscribing stops delivery, so a reply that arrives after the pause never reaches
        // OffersCallback or the fragment.
        SubscriptionUtil.unsubscribe(this.subscription);
    }

    @Override
    public final void refreshToken(String token) {
        // The previous subscription is unsubscribed before the refresh replaces it.
        SubscriptionUtil.unsubscribe(this.subscription);
        this.subscription = this.api.refresh(token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new OffersCallback(this, 3), new OffersCallback(this, 1));
    }

    @Override
    public final void onResume() {
        // Only the flag is cleared; a request cancelled in onPause is not restarted here.
        AppState.instance.paused = false;
    }

    @Override
    public final void loadMoreOffers(String token, Long categoryId, Constants.TabType tab, long offset, boolean nearby, String days) {
        Long l;
        Location location;
        if (categoryId == 0) {
            l = null;
        } else {
            l = categoryId;
        }
        Double latitude = null;
        Double longitude = null;
        if (nearby) {
            location = AppState.instance.lastLocation;
            // Unlike loadOffers, a nearby page with no known location is not requested at all, and
            // the previous subscription is left in place.
            if (location == null) {
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        SubscriptionUtil.unsubscribe(this.subscription);
        // offset marks where the next page starts; a full page is taken as 20 here, the same size
        // as in loadOffers.
        this.subscription = this.api.getOldOffersByCategory(token, l, 20, tab.isSingleTab(), offset, true, latitude, longitude, days).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new OffersCallback(this, 0), new OffersCallback(this, 1));
    }
}
