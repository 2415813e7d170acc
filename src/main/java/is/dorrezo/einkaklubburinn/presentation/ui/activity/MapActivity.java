package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import analytics.Analytics;

import app.callback.CallbackHolder;
import app.fragment.MessageDialogFragment;
import app.fragment.StorePickerDialog;
import app.listener.StorePickerListener;
import app.ui.SessionUtils;

import clustering.ClusterController;
import clustering.ItemClickListener;

import com.google.android.gms.maps.model.LatLng;

import contract.MapView;

import dagger.internal.DoubleCheck;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Store;
import is.dorrezo.einkaklubburinn.presentation.presenter.MapPresenter;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.MapPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import listeners.ErrorListener;

import mapsapi.GoogleMapDelegate;

import markers.MapMarker;

import modules.ModuleFactory;

import state.AppState;

/**
 * The store map. Opened from the drawer it shows every store with an active offer, clustered; a
 * tap on a marker lists its stores' offers and the chosen one opens in the offer detail screen.
 * Opened from an offer (extra map_overlay true) it shows only that offer's stores.
 */
public class MapActivity extends AppCompatActivity implements ItemClickListener, StorePickerListener, ErrorListener, MapView {

    public static final int DEFAULT_MODE = 0;
    /**
     * pendingRequest values: the request to repeat once an expired token is refreshed.
     */
    public static final int REQUEST_LOCATIONS = 1;
    public static final int REQUEST_OFFER = 2;

    /**
     * The map (Google Maps' GoogleMap copy, kind 24).
     */
    public CallbackHolder map;
    public ClusterController clusterController;
    public SharedPreferences preferences;
    /**
     * Holds REQUEST_LOCATIONS or REQUEST_OFFER. It is set before each request so a refreshed token
     * repeats the right one.
     */
    public int pendingRequest;
    /**
     * The offer last picked in the store picker, loaded to open it.
     */
    public long offerId;
    public MapPresenter presenter;
    public DrawerLayout panel;
    /**
     * True when the map shows one offer's stores (opened from the offer detail screen).
     */
    public boolean overlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        panel = findViewById(R.id.map_panel);
        Toolbar toolbar = findViewById(R.id.map_toolbar);
        TextView title = findViewById(R.id.map_title);

        // Wire up the presenter of this screen (kind 5)
        AppContainer app = AndroidApplication.appComponent;
        ModuleFactory presenterModule = new ModuleFactory(6, this);
        // DoubleCheck.provider caches, so each get() returns the same instance; the presenter is
        // built once per screen.
        Provider presenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), app.apiProvider, 5), 6));
        presenter = (MapPresenter) presenterProvider.get();
        preferences = (SharedPreferences) app.preferencesProvider.get();

        setSupportActionBar(toolbar);
        // setSupportActionBar must come first; getSupportActionBar is null until then.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The map is built before ClusterController, which is given it.
        map = createMap();
        clusterController = new ClusterController(getApplicationContext(), map);
        // Marker taps reach onItemClick only through this listener.
        clusterController.itemClickListener = this;

        // Without the extra the value is false and the full store map loads.
        overlay = getIntent().getBooleanExtra("map_overlay", false);
        if (overlay) {
            // One offer's stores: the toolbar goes back to the offer and there is no panel.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            findViewById(R.id.map_menu_image).setVisibility(View.GONE);
            // Locked closed, the drawer can't be swiped open on one offer's map.
            panel.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            String offerTitle = getIntent().getStringExtra("offer_title");
            // A missing or empty title leaves the layout's own title.
            if (!TextUtils.isEmpty(offerTitle)) {
                title.setText(offerTitle);
            }
            showOfferStores();
        } else {
            findViewById(R.id.map_menu_image).setOnClickListener(new MapClickListener(this, 0));
            findViewById(R.id.map_panel_offers).setOnClickListener(new MapClickListener(this, 1));
            fetchStores();
        }
    }

    /**
     * The map over the stand-in renderer that keeps its markers (Google's renderer can't be had).
     */
    public CallbackHolder createMap() {
        return new CallbackHolder(new GoogleMapDelegate());
    }

    /**
     * Puts the offer's stores from the intent on the map; an offer without stores is shown at its
     * own position and address.
     */
    public void showOfferStores() {

        // Null when the intent carries no stores.
        ArrayList<Store> stores = getIntent().getParcelableArrayListExtra("offer_stores");
        if (stores == null || stores.isEmpty()) {
            stores = new ArrayList<>();
            LatLng coords = getIntent().getParcelableExtra("offer_coords");
            String address = getIntent().getStringExtra("offer_address");
            // Without coordinates no marker is added, though the address still shows. With
            // neither, the map stays empty.
            if (coords != null) {
                stores.add(new Store(address, coords.latitude, coords.longitude,
                        getIntent().getStringExtra("offer_title"),
                        getIntent().getStringExtra("offer_color"), -1L));
            }
            if (!TextUtils.isEmpty(address)) {
                TextView addressView = findViewById(R.id.map_address);
                addressView.setText(address);
                addressView.setVisibility(View.VISIBLE);
            }
        }
        // Stores are added under the algorithm's write lock. The finally block releases it even if
        // an add throws, and cluster() runs only after release.
        clusterController.algorithm.lock.writeLock().lock();
        try {
            for (Store store : stores) {
                clusterController.algorithm.algorithm.addItem(store);
            }
        } finally {
            clusterController.algorithm.lock.writeLock().unlock();
        }
        clusterController.cluster();
    }

    /**
     * Loads every store with an active offer; MapCallback draws them.
     */
    public void fetchStores() {

        // Set before the request, so a token refresh repeats the location load.
        pendingRequest = REQUEST_LOCATIONS;
        ((MapPresenterImpl) presenter).loadLocations(SessionUtils.getBearerToken(preferences));
    }

    /**
     * Redraws the clusters for the map as it is now.
     */
    public void refreshMap() {

        // clusterController is null until onCreate has built it.
        if (clusterController != null) {
            clusterController.cluster();
        }
    }

    /**
     * A marker of the full map lists its stores' offers to pick from; on one offer's own map a
     * tap only shows the marker's title.
     */
    @Override
    public boolean onItemClick(List<MapMarker> items) {

        // Returning false leaves the tap unhandled here. No picker opens on one offer's map or on
        // a closing screen.
        if (overlay || isFinishing()) {
            return false;
        }
        ArrayList<Store> stores = new ArrayList<>();
        for (MapMarker item : items) {
            // Every marker here must be a Store; any other type throws ClassCastException.
            stores.add((Store) item);
        }
        // Set before the picker, so a token refresh during its offer load repeats that load.
        pendingRequest = REQUEST_OFFER;
        Bundle args = new Bundle();
        args.putParcelableArrayList("stores", stores);
        StorePickerDialog dialog = new StorePickerDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "store_picker");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, leading to the screen that opened the map.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The presenter follows the screen's resume and pause.
        presenter.onResume();
        Analytics.sendScreenView(getApplicationContext(), "Map screen");
    }

    @Override
    public void onPause() {

        super.onPause();
        presenter.onPause();
    }

    @Override
    public void showError(int title, int positiveButton, int code, String message) {

        // As on the other screens, no dialog goes onto a destroyed or paused screen.
        if (!isDestroyed() && !AppState.instance.paused) {
            MessageDialogFragment.newInstance(title, positiveButton, code, message)
                    .show(getSupportFragmentManager(), "error_dialog");
        }
    }

    @Override
    public void onTokenExpired() {

        // MapCallback (3) saves the new token and repeats pendingRequest.
        presenter.refreshToken(SessionUtils.getBearerToken(preferences));
    }

    @Override
    public void onLogout() {

        // finish() keeps Back from leading to the map after sign-out.
        startActivity(SessionUtils.logout(getApplicationContext(), preferences));
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // As in BaseActivity, the context is wrapped so text is drawn in the app's font.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
