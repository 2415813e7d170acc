package is.dorrezo.einkaklubburinn.presentation.presenter.impl;

import android.content.Intent;
import android.widget.Toast;

import C5.b_2;

import contract.StatsView;

import errors.ErrorHandler;

import g5.O_2;

import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.OfferDetailActivity;

import offers.OffersFragment;

import retrofit2.Response;

import state.AppState;

import statistics.StatsFragment;

/**
 * Callback for the stats screen: kind 0 handles the stats list, 1 handles errors, and any other
 * value handles the lookup of a single offer.
 */
public final class OfferListCallback implements b_2 {
    public final StatsPresenterImpl presenter;
    public final int kind;

    public OfferListCallback(StatsPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg0) {
        switch (this.kind) {
            case 0: StatsPresenterImpl.onStats(this.presenter, (Response) arg0); return;
            case 1: {
                Throwable error = (Throwable) arg0;
                StatsView view = this.presenter.view;
                ErrorHandler.handleError(error, view);
                ((OffersFragment) view).setErrorVisible(true);
                return;
            }
            default: {
                Response response = (Response) arg0;
                int code = response.code();
                O_2 errorBody = response.errorBody();
                StatsView view = this.presenter.view;
                if (ErrorHandler.isSuccessful(code, errorBody, view) && ErrorHandler.hasItems(((OffersResponse) response.body()).getOffers(), view)) {
                    // Only the first offer is used; hasItems has already rejected an empty list,
                    // but that element may still be null.
                    Offer offer = (Offer) ((OffersResponse) response.body()).getOffers().get(0);
                    androidx.fragment.app.p_2 fragment = (StatsFragment) view;
                    if (offer == null) {
                        // A null first offer shows a short toast and does not open the detail
                        // screen.
                        Toast.makeText(fragment.s(), 2131820823, Toast.LENGTH_SHORT).show();
                    } else {
                        // The offer is passed through shared state, not through the intent, so the
                        // detail screen has to read it from there.
                        AppState.instance.selectedOffer = offer;
                        fragment.h0(new Intent(fragment.s(), OfferDetailActivity.class));
                    }
                }
                return;
            }
        }
    }
}
