/*
 * Shows the latest offers in a two-column staggered grid with pull-to-refresh, and hands loading
 * to a presenter that reports back through the NewOfferView callbacks. onCreate inflates the
 * layout into the base activity's contentRoot and looks up every required view, throwing if any is
 * absent. It then obtains the presenter, preferences and badge presenter from the application's
 * dependency container, wires the adapter, starts two colour animations and makes the first load.
 * Results arrive through showOffers, showEmpty, showError and stopLoading. Colours and the clicked
 * offer pass between screens through the shared AppState.instance singleton, and onResume redraws
 * the row of the offer opened last.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.ColorAnimationListener;
import app.ui.list.OfferAdapter;
import analytics.Analytics;

import databinding.AppBarLogoBinding;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseActivity;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;
import app.fragment.MessageDialogFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import callbacks.AnimationCallback;

import lists.RowSpacingDecoration;

import modules.ModuleFactory;
import state.AppState;
import task.ScrollRunnable;
import app.ui.ConfigHolder;
import app.ui.ProgressAnimator;
import app.ui.SessionUtils;
import contract.NewOfferView;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.BadgePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.NewOfferPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Activity that shows a list of the latest offers.
 */
public class NewOfferActivity extends BaseActivity implements
        NewOfferView, SwipeRefreshLayout.OnRefreshListener, AnimationCallback {

    /**
     * Taken in onCreate from the last provider built there; it receives onResume and onPause from
     * this activity and loads from onCreate and onRefresh.
     */
    public NewOfferPresenterImpl presenter;
    /**
     * Created in onCreate; showEmpty checks its item count and showOffers replaces its data.
     */
    public OfferAdapter adapter;
    /**
     * Drives the loading overlay in progressContainer and is stopped by stopLoading.
     */
    public ProgressAnimator loadingAnimator;
    /**
     * Source of the bearer token read before each load; this field shadows the BaseActivity field
     * of the same name, and both are set in onCreate.
     */
    public SharedPreferences preferences;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Taken from the included app-bar-logo binding rather than looked up directly in the activity
     * layout.
     */
    public Toolbar toolbar;
    
    /**
     * These view fields are assigned only after every lookup in onCreate has succeeded, so they
     * are non-null once onCreate returns normally.
     */
    public AppBarLayout appBar;
    public RecyclerView offersList;
    public TextView emptyView;
    
    public FrameLayout progressContainer;
    public ImageView progressView;
    
    public SwipeRefreshLayout refreshLayout;
    
    public FrameLayout contentContainer;

    /**
     * Set to -1 in onCreate, meaning no offer has been opened; onOfferClicked stores the clicked
     * row and onResume redraws it.
     */
    public int selectedPosition;
    
    /**
     * Writes the primary colour into all three AppState colour fields; onCreate reads these same
     * fields as the start colours of its app bar and status bar animations.
     */
    @Override
    public final void applyColors() {
        int color1 = getResources().getColor(R.color.consortia_primary_color);
        int color2 = getResources().getColor(R.color.consortia_primary_color);
        int color3 = getResources().getColor(R.color.consortia_primary_color);

        AppState appState = AppState.instance;
        appState.statusBarColor = color1;
        appState.appBarColor = color2;
        appState.toolbarColor = color3;
    }

    /**
     * Hides the loading overlay and shows the logo image; it runs from the refresh button and is
     * also reachable as the AnimationCallback handed to ProgressAnimator.
     */
    @Override
    public final void onProgressFinished() {
        progressView.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Only reads the bearer token from preferences through SessionUtils; the returned value is not
     * kept.
     */
    @Override
    public final void onTokenExpired() {
        SessionUtils.getBearerToken(preferences);
    }

    /**
     * The dialog is dropped, not queued, when the activity is destroyed or AppState reports
     * paused; "error_dialog" is the tag the fragment is registered under.
     */
    @Override
    public final void showError(int title, int positiveButton, int code, String message) {
        if (!isDestroyed() && !AppState.instance.paused) {
            MessageDialogFragment.newInstance(title, positiveButton, code, message).show(getSupportFragmentManager(), "error_dialog");
        }
    }
    
    @Override
    public final void showEmpty() {
        // Acts only when the list is empty, so a reload that finds nothing keeps offers already
        // shown; with 4 items in the adapter nothing changes.
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            String message = getResources().getString(R.string.no_subscribed_offers);
            emptyView.setText(message);
        }
    }

    /**
     * The offer reaches the detail screen through AppState.selectedOffer, not through intent
     * extras; a null offer shows a toast, opens nothing and leaves selectedPosition as it was.
     */
    @Override
    public final void onOfferClicked(Offer offer, int position) {
        if (offer != null) {
            AppState.instance.selectedOffer = offer;
                
            selectedPosition = position;
            Intent googleMapsIntent = new Intent(getApplicationContext(), OfferDetailActivity.class);
            startActivity(googleMapsIntent);
        }
        else {
            Context context = getApplicationContext();
            Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with attachToRoot false so the view can be added to contentRoot explicitly on
        // the next line.
        View view = inflater.inflate(R.layout.activity_new_offer, contentRoot, false);

        contentRoot.addView(view);
        
        LinearLayout v = (LinearLayout) view;

        // missingId always holds the id of the lookup about to run, so when one returns null the
        // code falls through to the throw with that id; if empty_view is absent, missingId is
        // R.id.empty_view at that point.
        int missingId = R.id.appbar;
        AppBarLayout foundAppBar = ViewBindings.findChildViewById(view, R.id.appbar);
        if (foundAppBar != null) {
            missingId = R.id.offers_list;
            RecyclerView foundOffersList = ViewBindings.findChildViewById(view, R.id.offers_list);
            if (foundOffersList != null) {
                missingId = R.id.empty_view;
                TextView foundEmptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
                if (foundEmptyView != null) {
                    missingId = R.id.refresh_layout;
                    SwipeRefreshLayout foundRefreshLayout = ViewBindings.findChildViewById(view, R.id.refresh_layout);
                    if (foundRefreshLayout != null) {
                        missingId = R.id.progress_layout;
                        View progressLayout = ViewBindings.findChildViewById(view, R.id.progress_layout);
                        if (progressLayout != null) {
                            // The progress layout is an included app-bar-logo layout; the toolbar,
                            // loading view, logo image, logo container and refresh button all come
                            // from this binding.
                            AppBarLogoBinding progressBinding = AppBarLogoBinding.bind(progressLayout);
                            toolbar = progressBinding.toolbar;
                            appBar = foundAppBar;
                            offersList = foundOffersList;
                            refreshLayout = foundRefreshLayout;
                            emptyView = foundEmptyView;
                            progressContainer = progressBinding.loadingView;
                            progressView = progressBinding.logoImage;
                            contentContainer = progressBinding.logoContainer;

                            View progressButton = progressBinding.refreshButton;
                            // The button calls onProgressFinished, which shows progressView and hides
                            // progressContainer.
                            progressButton.setOnClickListener((x) -> onProgressFinished());

                            // Build the presenter through the dependency graph
                            AppContainer container = AndroidApplication.appComponent;
                            // Only the provider built last is kept and used for the presenter. The
                            // earlier calls only use their returned providers as inputs to the
                            // next DependencyFactory. Keep the order intact, because each step
                            // reuses the categoryView variable from the previous one.
                            ModuleFactory presenterModule = new ModuleFactory(6, this);
                            Provider categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                            Provider repository = container.apiProvider;
                            PresenterFactory categoryFactory = new PresenterFactory(categoryView, repository, 1);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 2));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 0);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 0));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 9);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 10));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 12);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 13));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 2);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 3));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 8);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 9));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 10);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 11));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 3);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 4));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 7);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 5));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 4);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 7));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 5);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 6));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 11);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 12));
                            repository = container.apiProvider;
                            // Unlike the PresenterFactory steps, this factory is given only the
                            // API provider and no screen view provider.
                            DependencyFactory offerListStateFactory = new DependencyFactory(repository, 0);
                            DoubleCheck.provider(new PresenterBinding(presenterModule, offerListStateFactory, 8));
                            categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                            repository = container.apiProvider;
                            categoryFactory = new PresenterFactory(categoryView, repository, 6);
                            // This is the provider whose get() result is cast to
                            // NewOfferPresenterImpl below. Its PresenterBinding must stay the one
                            // built last.
                            Provider categoryPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 1));
                            // The BaseActivity field is filled here, and this class's own field is
                            // filled again from a separate get() call on the same provider.
                            super.preferences = (SharedPreferences) container.preferencesProvider.get();
                            // Inherited field; the cast fails with ClassCastException if the
                            // provider yields another type, as does the presenter cast below.
                            badgePresenter = (BadgePresenterImpl) container.badgePresenterProvider.get();
                            presenter = (NewOfferPresenterImpl) categoryPresenterProvider.get();
                            preferences = (SharedPreferences) container.preferencesProvider.get();

                            // Inherited field marking this screen's item as the selected
                            // navigation entry.
                            selectedNavItemId = R.id.nav_new_offers;
                            // Keeps onResume from calling notifyItemChanged until an offer has
                            // been clicked.
                            selectedPosition = -1;

                            // Glide's request manager is bound to this activity's lifecycle, and
                            // this activity is passed as the listener whose onOfferClicked handles
                            // taps.
                            adapter = new OfferAdapter(Glide.with(this), this, true);

                            // Two columns, scrolling vertically.
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);

                            offersList.setLayoutManager(layoutManager);
                            offersList.setAdapter(adapter);

                            offersList.addItemDecoration(new RowSpacingDecoration(1, this));
                            // The 30 dp value is converted to pixels for the current screen
                            // density before it is given to the animator.
                            loadingAnimator = new ProgressAnimator(getApplicationContext(), progressContainer, ConfigHolder.dpToPx(getApplicationContext(), 30), this);

                            setSupportActionBar(toolbar);

                            // The home-as-up button, navigation toolbar and centred logo margin
                            // are set up only when setSupportActionBar produced an action bar.
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                setNavigationToolbar(toolbar);

                                ConfigHolder.setCenteredMargin(getApplicationContext(), contentContainer);
                            }

                            AppState appState = AppState.instance;
                            int statusBarColor = getResources().getColor(R.color.consortia_primary_color);
                            int toolbarColor = getResources().getColor(R.color.consortia_primary_color);

                            Context applicationContext = getApplicationContext();

                            // When AppState.appBarColor is -1 the app bar animation starts from
                            // the primary colour resource; otherwise it starts from the stored
                            // toolbarColor. With -1 both ends are the primary colour, so no change
                            // is visible.
                            int from = appState.appBarColor == -1 ? applicationContext.getResources().getColor(R.color.consortia_primary_color) : appState.toolbarColor;

                            // This animator drives the app bar, through ColorAnimationListener mode 2,
                            // from the previous screen's colour to this screen's colour over 1000
                            // ms.
                            ValueAnimator toolbarAnimator = ValueAnimator.ofArgb(from, statusBarColor);
                            toolbarAnimator.addUpdateListener(new ColorAnimationListener(2, appBar));
                            toolbarAnimator.setDuration(1000);
                            toolbarAnimator.start();

                            applicationContext = getApplicationContext();
                            // Same -1 test for the status bar, which starts from the dark primary
                            // colour or from the stored statusBarColor, and is animated on the
                            // window through mode 1.
                            from = appState.appBarColor == -1 ? applicationContext.getResources().getColor(R.color.consortia_primary_color_dark) : appState.statusBarColor;
                            ValueAnimator statusBarAnimator = ValueAnimator.ofArgb(from, toolbarColor);
                            statusBarAnimator.addUpdateListener(new ColorAnimationListener(1, getWindow()));
                            statusBarAnimator.setDuration(1000);
                            statusBarAnimator.start();

                            // Clear the badge count when the user views offers
                            ShortcutBadger.removeCount(getApplicationContext());

                            // Add OnRefresh listener
                            refreshLayout.setOnRefreshListener(NewOfferActivity.this);

                            // The first load runs only after all views, the adapter and the
                            // refresh listener are in place, so showOffers and showEmpty can
                            // use them safely.
                            String bearerToken = SessionUtils.getBearerToken(preferences);
                            presenter.loadLatestOffers(bearerToken);
                            // Returning here skips the missing-view error below, which runs only
                            // when a lookup above returned null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id, which is put
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from a screen opened from the drawer, this screen's item is the current one again.
        selectedNavItemId = R.id.nav_new_offers;
        // Sent on every resume, so returning from another screen counts as another view.
        Analytics.sendScreenView(getApplicationContext(), "New offers screen");

        // Check if user navigated back from the offer detail view
        
        if (selectedPosition >= 0) {
            // Only a position from 0 up to the item count is redrawn; the starting value -1 fails
            // the outer test and is skipped.
            if (selectedPosition <= adapter.items.size()) {
                adapter.notifyItemChanged(selectedPosition);
            }
        }

        // The presenter is resumed after the row refresh above.
        presenter.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with presenter.onResume in onResume.
        presenter.onPause();
    }

    @Override
    public final void onRefresh() {
        // The swipe spinner is cleared at once instead of when results arrive; a fresh token is
        // read from preferences for each reload.
        refreshLayout.setRefreshing(false);
        presenter.loadLatestOffers(SessionUtils.getBearerToken(preferences));
    }

    @Override
    public final void showOffers(List<Offer> items) {
        // Showing results undoes the visibility changes made by showEmpty.
        refreshLayout.setVisibility(View.VISIBLE);
        // Setting both visibilities undoes what showEmpty does, so the list returns after an
        // earlier empty result.
        emptyView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        String title = getResources().getString(R.string.category_view_all);
        // Replaces the adapter's data with this list, headed by the view-all title string.
        adapter.setData(items, title, 0L);
        
        // Handler with no looper argument uses the current thread's looper, so this must run on a
        // looper thread; the posted scroll runs after the current message finishes, once the new
        // data is set.
        new Handler().post(new ScrollRunnable(17, this));
    }

    @Override
    public final void stopLoading() {
        // Stops the loading animation created in onCreate; the presenter calls this when a load
        // ends.
        loadingAnimator.stop();
    }
}
