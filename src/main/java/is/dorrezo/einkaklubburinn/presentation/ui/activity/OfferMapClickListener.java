/*
 * Opens the map screen for the offer on the detail screen. The intent carries the offer title, the
 * colour of the first category, and either the offer's stores or one point with an address. Each
 * store is changed in place, taking the offer's id, title and colour. When all stores share one
 * location, the intent gets that point and the list is cut to a single store.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.model.Store;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.OfferDetailPresenterImpl;

import java.util.ArrayList;

public final class OfferMapClickListener implements View.OnClickListener {
    public final OfferDetailActivity activity;

    public OfferMapClickListener(OfferDetailActivity offerDetailActivity) {
        this.activity = offerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        OfferDetailActivity offerDetailActivity = this.activity;
        Offer offer = ((OfferDetailPresenterImpl) offerDetailActivity.presenter).offer;
        Double latitude = offer.getLatitude();
        Double longitude = offer.getLongitude();
        // Missing coordinates become 0.0. They are used only when the offer has no stores.
        if (latitude == null) {
            latitude = 0.0;
        }
        if (longitude == null) {
            longitude = 0.0;
        }
        ArrayList offerStores = offer.getOfferStores();
        Intent intent = new Intent(offerDetailActivity.getApplicationContext(), MapActivity.class);
        intent.putExtra("map_overlay", true);
        intent.putExtra("offer_title", offer.getTitle());
        // The colour comes from the first category only and stays null when there are no
        // categories. Null is then sent as the colour extra.
        int size = offer.getOfferCategories().size();
        String str = null;
        if (size > 0) {
            str = ((Category) offer.getOfferCategories().get(0)).getColor();
        }
        if (offerStores != null && offerStores.size() > 0) {
            boolean differentLocations = false;
            Store store = null;
            for (Store store2 : (ArrayList<Store>) offerStores) {
                // The first store is the reference point, so comparing it with itself never marks
                // a difference.
                if (store == null) {
                    store = store2;
                }
                // Any store whose latitude or longitude differs from the first sets the flag. For
                // example, two stores at the same point give one store plus offer_coords, while a
                // store at a second point sends every store and no offer_coords.
                if (store.getLatitude() != store2.getLatitude() || store.getLongitude() != store2.getLongitude()) {
                    differentLocations = true;
                }
                // Each store gets the offer's id, title and colour, so the map can label markers
                // without the offer object.
                store2.setOfferId(offer.getId());
                store2.setTitle(offer.getTitle());
                store2.setColor(str);
            }
            if (!differentLocations) {
                intent.putExtra("offer_coords", new LatLng(((Store) offerStores.get(0)).getLatitude(), ((Store) offerStores.get(0)).getLongitude()));
                // All stores share one location, so only the first is kept
                for (int index = offerStores.size() - 1; index >= 1; index--) {
                    offerStores.remove(index);
                }
            }
            // The list is sent whether or not it was trimmed; with one location it holds only the
            // first store.
            intent.putParcelableArrayListExtra("offer_stores", offerStores);
        } else {
            // Offers without stores fall back to the offer's own point and address, which may be
            // 0.0, 0.0 from the defaults above.
            intent.putExtra("offer_coords", new LatLng(latitude.doubleValue(), longitude.doubleValue()));
            intent.putExtra("offer_address", offer.getAddress());
        }
        intent.putExtra("offer_color", str);
        offerDetailActivity.startActivity(intent);
    }
}
