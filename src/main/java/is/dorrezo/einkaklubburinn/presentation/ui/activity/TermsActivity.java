/*
 * Shows the terms screen. onCreate inflates the layout and checks every required view, throwing if
 * one is missing, then builds the bindings and wires the back image. It then builds a dependency
 * graph, takes the terms presenter from it, and asks that presenter to load the terms off the main
 * thread. Last, the toolbar becomes the action bar. Pause and resume call showLoading and
 * hideLoading on the presenter, so the presenter must be set by onCreate before either runs.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import analytics.Analytics;

import contract.TermsView;

import dagger.internal.DoubleCheck;

import databinding.ActivityTermsBinding;
import databinding.ToolbarBinding;

import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.TermsCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.TermsPresenterImpl;

import javax.inject.Provider;

import listeners.ActivityClickListener;

import modules.ModuleFactory;

import app.ui.ConfigHolder;
import app.ui.SubscriptionUtil;

public class TermsActivity extends AppCompatActivity implements TermsView {
    /**
     * These views, the presenter and the preferences are all assigned in onCreate, only after
     * every required view has been found.
     */
    public TextView termsText;
    public Toolbar toolbar;
    public FrameLayout toolbarFrame;
    public TermsPresenterImpl presenter;
    public SharedPreferences sharedPreferences;
    public ActivityTermsBinding binding;

    @Override
    public final void showError(int i10, int i11, int i12, String str) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root RelativeLayout can be passed to
        // setContentView later as is.
        View view = getLayoutInflater().inflate(R.layout.activity_terms, null, false);
        RelativeLayout layout = (RelativeLayout) view;
        // Holds the id being checked at each step, so a failed lookup names the right view. For
        // example, if the app bar is found but the terms text is not, missingId is terms_text when
        // the exception is built.
        int missingId = R.id.terms_app_bar;
        // The app bar is only checked for presence; no reference to it is kept.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.terms_app_bar) != null) {
            missingId = R.id.terms_text;
            TextView termsTextView = ViewBindings.findChildViewById(view, R.id.terms_text);
            if (termsTextView != null) {
                missingId = R.id.terms_toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, R.id.terms_toolbar);
                if (toolbarView != null) {
                    // A separate tracker for the toolbar's children, since they are searched
                    // inside toolbarView and their names come from its resources.
                    int missingToolbarId = R.id.terms_toolbar_container;
                    if ((FrameLayout) ViewBindings.findChildViewById(toolbarView, R.id.terms_toolbar_container) != null) {
                        missingToolbarId = R.id.terms_back_image;
                        ImageView toolbarImage = ViewBindings.findChildViewById(toolbarView, R.id.terms_back_image);
                        if (toolbarImage != null) {
                            missingToolbarId = R.id.terms_toolbar_frame;
                            FrameLayout frame = ViewBindings.findChildViewById(toolbarView, R.id.terms_toolbar_frame);
                            if (frame != null) {
                                // Bindings are built only after all five lookups succeed, so
                                // neither binding ever holds a null view.
                                ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView, toolbarImage, frame);
                                binding = new ActivityTermsBinding(layout, termsTextView, toolbarBinding);
                                // The content view is set before the fields are taken from the
                                // binding and before setSupportActionBar, which needs the toolbar
                                // to be in the shown layout.
                                setContentView(layout);
                                ActivityTermsBinding termsBinding = binding;
                                termsText = termsBinding.termsText;
                                ToolbarBinding toolbarLayout = termsBinding.toolbarBinding;
                                toolbar = toolbarLayout.toolbar;
                                toolbarFrame = toolbarLayout.toolbarFrame;
                                // The back image gets an ActivityClickListener built with code 10
                                // and this activity.
                                ActivityClickListener backListener = new ActivityClickListener(10, this);
                                toolbarLayout.toolbarImage.setOnClickListener(backListener);
                                // Builds the screen's dependency graph; only the terms presenter is taken from it
                                AppContainer appComponent = AndroidApplication.appComponent;
                                // Each DoubleCheck.provider below returns one instance and reuses
                                // it on later get() calls. Only termsPresenterProvider is asked
                                // for a value in this method.
                                ModuleFactory presenterModule = new ModuleFactory(6, this);
                                appComponent.getClass();
                                Provider categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                PresenterFactory categoryFactory = new PresenterFactory(categoryView, appComponent.apiProvider, 1);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 2));
                                Provider offersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                PresenterFactory offersFactory = new PresenterFactory(offersView, appComponent.apiProvider, 0);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, offersFactory, 0));
                                Provider searchOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                PresenterFactory searchOffersFactory = new PresenterFactory(searchOffersView, appComponent.apiProvider, 9);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, searchOffersFactory, 10));
                                Provider statsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4));
                                PresenterFactory statsFactory = new PresenterFactory(statsView, appComponent.apiProvider, 12);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, statsFactory, 13));
                                Provider favouriteOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                PresenterFactory favouriteOffersFactory = new PresenterFactory(favouriteOffersView, appComponent.apiProvider, 2);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, favouriteOffersFactory, 3));
                                Provider phoneView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                PresenterFactory phoneFactory = new PresenterFactory(phoneView, appComponent.apiProvider, 8);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, phoneFactory, 9));
                                Provider smsCodeView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                PresenterFactory smsCodeFactory = new PresenterFactory(smsCodeView, appComponent.apiProvider, 10);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, smsCodeFactory, 11));
                                Provider loginManuallyView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                PresenterFactory loginManuallyFactory = new PresenterFactory(loginManuallyView, appComponent.apiProvider, 3);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, loginManuallyFactory, 4));
                                Provider offerDetailView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                PresenterFactory offerDetailFactory = new PresenterFactory(offerDetailView, appComponent.apiProvider, 7);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, offerDetailFactory, 5));
                                Provider loginView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                PresenterFactory loginFactory = new PresenterFactory(loginView, appComponent.apiProvider, 4);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, loginFactory, 7));
                                Provider mapView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                PresenterFactory mapFactory = new PresenterFactory(mapView, appComponent.apiProvider, 5);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, mapFactory, 6));
                                Provider termsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                PresenterFactory termsFactory = new PresenterFactory(termsView, appComponent.apiProvider, 11);
                                // The terms chain: the view factory with code 3 feeds
                                // PresenterFactory code 11, which is wrapped by PresenterBinding
                                // code 12.
                                Provider termsPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, termsFactory, 12));
                                DependencyFactory offerListStateFactory = new DependencyFactory(appComponent.apiProvider, 0);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, offerListStateFactory, 8));
                                Provider newOfferView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                PresenterFactory newOfferFactory = new PresenterFactory(newOfferView, appComponent.apiProvider, 6);
                                DoubleCheck.provider(new PresenterBinding(presenterModule, newOfferFactory, 1));
                                // The presenter must be stored before onPause or onResume can run,
                                // since both call it without a null check.
                                presenter = (TermsPresenterImpl) termsPresenterProvider.get();
                                sharedPreferences = (SharedPreferences) appComponent.preferencesProvider.get();
                                TermsPresenterImpl termsPresenterImpl = presenter;
                                // Drops any subscription the presenter already holds before the
                                // new one replaces the field, so only one terms request feeds the
                                // callbacks.
                                SubscriptionUtil.unsubscribe(termsPresenterImpl.subscription);
                                // The terms are fetched on the io scheduler and delivered on the
                                // main thread. TermsCallback 0 receives each result and
                                // TermsCallback 1 receives an error.
                                termsPresenterImpl.subscription = termsPresenterImpl.api.getTerms().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread())
                                        .subscribe(new TermsCallback(termsPresenterImpl, 0), new TermsCallback(termsPresenterImpl, 1));
                                // The toolbar must be installed as the action bar before
                                // getSupportActionBar() returns it for the calls after.
                                setSupportActionBar(toolbar);
                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                // Centres the frame inside the toolbar, now that the action bar
                                // has been set up with no title and an up arrow.
                                ConfigHolder.setCenteredMargin(getApplicationContext(), toolbarFrame);
                                return;
                            }
                        }
                    }
                    // Reached when a toolbar child is missing; the message names that child.
                    String resourceName = toolbarView.getResources().getResourceName(missingToolbarId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when the app bar, the terms text or the toolbar itself is missing. The
        // NullPointerException message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDataLoaded() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, so it is paired with hideLoading in onResume.
        presenter.showLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recorded on every resume, so coming back to this screen counts as another view.
        Analytics.sendScreenView(getApplicationContext(), "Terms screen");
        presenter.hideLoading();
    }

    /**
     * Up goes back to the screen this one was opened from.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // Returning true tells the support library that up navigation was handled after finish().
        return true;
    }
}
