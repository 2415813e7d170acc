/*
 * Shows a two-column grid of categories to pick from, with an on/off radio filter that turns
 * device location tracking on or off. onCreate binds the layout's views by id, builds the
 * presenter providers from the application component, restores the filter from SharedPreferences
 * and asks the presenter to load categories with the stored bearer token and a cached JSON string.
 * Turning the filter on goes through requestLocationUpdates, which connects the LocationClient
 * first when needed and finishes in resumePendingLocation. Location fixes are written to
 * AppState.instance.lastLocation. onPause drops the listener and the connection, and onResume
 * rebinds and requests again, so the two must stay paired.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import apiinternal.LocationClient;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.location.LocationRequest;

import databinding.AppBarLogoBinding;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import app.fragment.MessageDialogFragment;
import app.ui.ConfigHolder;
import app.ui.LocationHelper;
import app.ui.SessionUtils;
import app.ui.list.CategoryAdapter;

import javax.inject.Provider;
import navigation.NavigationListener;
import api.LocationCallbacks;
import api.OnConnectionFailedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;
import dagger.internal.DoubleCheck;
import modules.ModuleFactory;
import state.AppState;
import contract.CategoryView;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseActivity;
import com.bumptech.glide.Glide;
import analytics.Analytics;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.BadgePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.CategoryPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity implements
        CategoryView, RadioGroup.OnCheckedChangeListener,
        OnConnectionFailedListener, LocationCallbacks, LocationListener {

    /**
     * Assigned once in the static block below, so its value is 0.
     */
    public static final int DEFAULT_MODE;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public RadioGroup filterGroup;
    public RadioButton locationRadioButton;
    public FrameLayout container;
    public CategoryPresenterImpl presenter;
    public CategoryAdapter categoryAdapter;
    public LocationClient locationClient;
    public LocationRequest locationRequest;
    /**
     * Gates requestLocationUpdates on a connected client. It starts true in onCreate, and
     * onActivityResult leaves it true for request code 102 whatever the result.
     */
    public boolean locationPermitted;
    /**
     * True only while a request waits for the client to connect. resumePendingLocation consumes
     * it.
     */
    public boolean locationPending;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup root = contentRoot;
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root (a CoordinatorLayout) rather than contentRoot.
        View view = inflater.inflate(R.layout.activity_category, root, false);
        root.addView(view);
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        // Bind the layout's views by id; a missing view throws below
        int missingId = R.id.category_app_bar_logo;
        // missingId names the view reported if binding fails. It stays the app bar id unless the
        // app bar is found and category_content is not.
        View toolbarView = ViewBindings.findChildViewById(view, R.id.category_app_bar_logo);
        if (toolbarView != null) {
            AppBarLogoBinding toolbarBinding = AppBarLogoBinding.bind(toolbarView);
            View contentView = ViewBindings.findChildViewById(view, R.id.category_content);
            if (contentView != null) {
                // missingContentId is moved forward as each child is found, so the throw names the
                // first absent one. For example, if categories_list and location_on exist but
                // location_off does not, the else at 232 sets location_off and that id is
                // reported.
                int missingContentId = R.id.categories_list;
                RecyclerView categoriesList = ViewBindings.findChildViewById(contentView, R.id.categories_list);
                if (categoriesList != null) {
                    missingContentId = R.id.location_on;
                    RadioButton locationOn = ViewBindings.findChildViewById(contentView, R.id.location_on);
                    if (locationOn != null) {
                        // location_off and the two labels are only checked for presence; none of
                        // them is kept in a field.
                        if ((RadioButton) ViewBindings.findChildViewById(contentView, R.id.location_off) != null) {
                            RadioGroup group = ViewBindings.findChildViewById(contentView, R.id.filter_group);
                            if (group != null) {
                                if ((TextView) ViewBindings.findChildViewById(contentView, R.id.category_order_label) != null) {
                                    if ((TextView) ViewBindings.findChildViewById(contentView, R.id.category_pick_label) != null) {
                                        RelativeLayout contentLayout = (RelativeLayout) contentView;
                                        toolbar = toolbarBinding.toolbar;
                                        recyclerView = categoriesList;
                                        filterGroup = group;
                                        locationRadioButton = locationOn;
                                        container = toolbarBinding.logoContainer;
                                        // Click handling for the app bar's refresh button is
                                        // delegated to a NavigationListener that holds this
                                        // activity.
                                        NavigationListener backListener = new NavigationListener(7, this);
                                        toolbarBinding.refreshButton.setOnClickListener(backListener);

                                        // Build the providers of the activity presenterModule
                                        AppContainer appComponent = AndroidApplication.appComponent;
                                        ModuleFactory presenterModule = new ModuleFactory(6, this);
                                        // DoubleCheck.provider memoizes the wrapped factory, so
                                        // repeated get() calls on one provider return a single
                                        // instance. Only categoryPresenterProvider is read later,
                                        // at 183.
                                        Provider categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                        PresenterFactory categoryFactory = new PresenterFactory(categoryView,
                                                appComponent.apiProvider, 1);
                                        Provider categoryPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 2));
                                        Provider offersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                        PresenterFactory offersFactory = new PresenterFactory(offersView,
                                                appComponent.apiProvider, 0);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, offersFactory, 0));
                                        Provider searchOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                        PresenterFactory searchOffersFactory = new PresenterFactory(searchOffersView,
                                                appComponent.apiProvider, 9);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, searchOffersFactory, 10));
                                        Provider statsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4));
                                        PresenterFactory statsFactory = new PresenterFactory(statsView,
                                                appComponent.apiProvider, 12);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, statsFactory, 13));
                                        Provider favouriteOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                        PresenterFactory favouriteOffersFactory = new PresenterFactory(favouriteOffersView,
                                                appComponent.apiProvider, 2);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, favouriteOffersFactory, 3));
                                        Provider phoneView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                        PresenterFactory phoneFactory = new PresenterFactory(phoneView,
                                                appComponent.apiProvider, 8);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, phoneFactory, 9));
                                        Provider smsCodeView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                        PresenterFactory smsCodeFactory = new PresenterFactory(smsCodeView,
                                                appComponent.apiProvider, 10);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, smsCodeFactory, 11));
                                        Provider loginManuallyView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                        PresenterFactory loginManuallyFactory = new PresenterFactory(loginManuallyView,
                                                appComponent.apiProvider, 3);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, loginManuallyFactory, 4));
                                        Provider offerDetailView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                        PresenterFactory offerDetailFactory = new PresenterFactory(offerDetailView,
                                                appComponent.apiProvider, 7);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, offerDetailFactory, 5));
                                        Provider loginView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                        PresenterFactory loginFactory = new PresenterFactory(loginView,
                                                appComponent.apiProvider, 4);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, loginFactory, 7));
                                        Provider mapView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                        PresenterFactory mapFactory = new PresenterFactory(mapView,
                                                appComponent.apiProvider, 5);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, mapFactory, 6));
                                        Provider termsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                        PresenterFactory termsFactory = new PresenterFactory(termsView,
                                                appComponent.apiProvider, 11);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, termsFactory, 12));
                                        DependencyFactory offerListStateFactory = new DependencyFactory(appComponent.apiProvider, 0);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, offerListStateFactory, 8));
                                        Provider newOfferView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                        PresenterFactory newOfferFactory = new PresenterFactory(newOfferView,
                                                appComponent.apiProvider, 6);
                                        DoubleCheck.provider(new PresenterBinding(presenterModule, newOfferFactory, 1));
                                        // preferences and badgePresenter are inherited fields.
                                        // preferences must be set here, before the reads at 209
                                        // and 217 and before any listener can fire.
                                        preferences = (SharedPreferences) appComponent.preferencesProvider.get();
                                        badgePresenter = (BadgePresenterImpl) appComponent.badgePresenterProvider
                                                .get();
                                        presenter = (CategoryPresenterImpl) categoryPresenterProvider
                                                .get();
                                        locationPermitted = true;

                                        final int statusBarColor = getResources().getColor(R.color.status_bar);
                                        Window window = getWindow();
                                        getApplicationContext();
                                        window.setStatusBarColor(statusBarColor);
                                        setSupportActionBar(toolbar);
                                        // setSupportActionBar has just installed the toolbar, so
                                        // getSupportActionBar is not null here.
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        setNavigationToolbar(toolbar);
                                        ConfigHolder.setCenteredMargin(getApplicationContext(), container);
                                        Glide.with(this);
                                        // items starts as an empty list, so onBackPressed can test
                                        // isEmpty safely before the presenter has delivered
                                        // anything.
                                        CategoryAdapter adapter = new CategoryAdapter();
                                        adapter.items = new ArrayList<>();
                                        adapter.host = this;
                                        categoryAdapter = adapter;
                                        // Two spans per row. CategorySpanSizeLookup decides how
                                        // many spans each position takes.
                                        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
                                        manager.setSpanSizeLookup(new CategorySpanSizeLookup(0));
                                        recyclerView.setLayoutManager(manager);
                                        recyclerView.setAdapter(categoryAdapter);

                                        locationPending = false;
                                        locationRequest = LocationHelper.createLocationRequest();
                                        // This activity is passed in all three callback positions,
                                        // which is how resumePendingLocation, onLocationEvent and
                                        // onLocationChanged get called.
                                        locationClient = LocationHelper.createGoogleApiClient(this, this, this);

                                        // The filter is restored before the listener is attached
                                        // at 216. This keeps the restore from calling
                                        // onCheckedChanged, which would rewrite the preference and
                                        // request updates a second time. The explicit
                                        // requestLocationUpdates covers the "on" case instead.
                                        if (preferences.getBoolean("location_active", false)) {
                                            filterGroup.check(R.id.location_on);
                                            requestLocationUpdates();
                                        } else {
                                            filterGroup.check(R.id.location_off);
                                        }

                                        filterGroup.setOnCheckedChangeListener(this);
                                        // The second argument is the cached categories JSON, or
                                        // null when nothing has been cached.
                                        presenter.loadCategories(
                                                SessionUtils.getBearerToken(preferences),
                                                preferences.getString("ek_categories_json", null)
                                        );
                                        // Set only on the path where every view bound. The return
                                        // skips both throws below.
                                        contentLayoutId = R.id.categories_container;
                                        return;
                                    }
                                    missingContentId = R.id.category_pick_label;
                                } else {
                                    missingContentId = R.id.category_order_label;
                                }
                            } else {
                                missingContentId = R.id.filter_group;
                            }
                        } else {
                            missingContentId = R.id.location_off;
                        }
                    }
                }
                // getResourceName gives the full resource name of the missing id, and the
                // exception aborts onCreate.
                String message = "Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingContentId));
                throw new NullPointerException(message);
            }
            // Reached when the app bar exists but the content view does not.
            missingId = R.id.category_content;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onResume();
        Analytics.sendScreenView(getApplicationContext(), "Category screen");

        // Rebinds this activity after onPause unregistered it.
        locationClient.listeners.bind(this);
        // onPause also stopped the updates and disconnected, so a location filter that is on
        // requests them again.
        if (locationRadioButton.isChecked()) {
            requestLocationUpdates();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        presenter.onPause();

        // The listener is removed before the connection is dropped. The client is disconnected
        // only when it is connected.
        LocationHelper.removeLocationListener(locationClient, this);
        locationClient.unregister(this);
        if (locationClient.isConnected()) {
            locationClient.disconnect();
        }

    }

    @Override
    public final void onPageCountChanged(int i) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For code 102 a result other than RESULT_OK switches the filter off. If it was on, that
        // fires onCheckedChanged, which stores false and removes the listener. The flag is then
        // reset to true, so a later toggle can try again.
        if (requestCode == 102) {
            locationPermitted = resultCode == Activity.RESULT_OK;
            if (!locationPermitted) {
                filterGroup.check(R.id.location_off);
                locationPermitted = true;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onLocationEvent(ConnectionResult event) {
        // Failures are only logged. The filter stays as the user set it.
        LocationHelper.logConnectionFailure(event);
    }

    @Override
    public final void resumePendingLocation(Bundle bundle) {
        // Acts only when requestLocationUpdates had to connect first. The flag is cleared
        // afterwards, so a later callback does not request again.
        if (locationPending) {
            requestLocationUpdates();
            locationPending = false;
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        String tag = LocationHelper.TAG;
        // Stored in shared app state for other screens to read. Nothing here reacts to the new
        // fix.
        AppState.instance.lastLocation = location;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The value stored comes from the location button's state, not from the checked id i, so
        // any change in the group keeps "location_active" in step with that button.
        preferences.edit().putBoolean("location_active", locationRadioButton.isChecked()).apply();

        if (locationRadioButton.isChecked()) {
            requestLocationUpdates();
        } else {
            // Turning the filter off only removes the listener. The client stays connected until
            // onPause.
            LocationHelper.removeLocationListener(locationClient, this);
        }
    }

    /**
     * There are three outcomes here. A disconnected client is connected and the request is
     * deferred until resumePendingLocation. A connected and permitted client starts updates right
     * away. A connected client without permission does nothing.
     */
    public final void requestLocationUpdates() {
        if (!locationClient.isConnected()) {
            locationPending = true;
            locationClient.connect();
        } else if (locationPermitted) {
            // Hands the client, this activity and the prepared request to LocationHelper, which
            // carries on the settings check from there.
            LocationHelper.checkLocationSettings(locationClient, this, this, locationRequest);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // An empty grantResults array, as when the prompt is dismissed, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();
            } else {
                // Denial switches the filter off. Through onCheckedChanged that also stores false
                // and removes the listener.
                filterGroup.check(R.id.location_off);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onBackPressed() {
        // -1 means no category has been saved yet. In that case the first category in the list is
        // saved as the default. If the list is still empty, the method returns early and the
        // activity stays open.
        if (preferences.getLong("category_id", -1L) == -1L) {
            final Category category = categoryAdapter.items.isEmpty() ? null : (Category) categoryAdapter.items.get(0);
            if (category == null) {
                return;
            }
            saveCategory(category.getId(), category.getName(), category.isWeekdayFilter());
        }
        super.onBackPressed();
    }

    /**
     * An id of 0 replaces the given title with the category_all_name string. For example,
     * saveCategory(0, "x", true) stores 0, that string and true. Each key is written with its own
     * apply.
     */
    public final void saveCategory(long id, String title, boolean weekdayFilter) {
        final int count = 0;
        String categoryTitle = title;
        if (id == count) {
            categoryTitle = getString(R.string.category_all_name);
        }

        preferences.edit().putLong("category_id", id).apply();
        preferences.edit().putString("category_name", categoryTitle).apply();
        preferences.edit().putBoolean("category_day_filter", weekdayFilter).apply();
    }

    @Override
    public final void showError(int title, int positiveButton, int code, String message) {
        // The dialog is skipped when the activity is destroyed or the shared paused flag is set,
        // since showing a fragment then would fail.
        if(isDestroyed() || AppState.instance.paused) {
            return;
        }

        final MessageDialogFragment errorDialog = MessageDialogFragment.newInstance(title, positiveButton, code, message);
        errorDialog.show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public final void onTokenExpired() {
        // The presenter is handed the current stored bearer token and refreshes it.
        presenter.refreshToken(SessionUtils.getBearerToken(preferences));
    }

    @Override
    public final void onDataRefreshed() {

    }
}
