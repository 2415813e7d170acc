/*
 * Drives the screen where the user types the code sent by SMS to the phone number passed in the
 * launching intent. onCreate binds the required views by hand, builds presenters through the app's
 * dependency container and keeps SmsCodePresenterImpl, which this activity serves as its
 * SmsCodeView. Progress and errors come back through showProgress, showError and
 * onProgressFinished, which toggle the input and may leave the screen. Moving on is deferred: once
 * pendingNavigation is set with nextIntent, the intent is started from onProgressFinished when the
 * app is not paused, or else from onResume. The presenter's loading state follows the lifecycle,
 * shown on pause and hidden on resume.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;

import modules.ModuleFactory;
import state.AppState;
import analytics.Analytics;
import contract.SmsCodeView;
import callbacks.AnimationCallback;
import app.ui.ProgressAnimator;
import app.ui.ConfigHolder;
import app.ui.SubscriptionUtil;
import app.fragment.MessageDialogFragment;
import databinding.ActivitySmsCodeBinding;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.SmsCodePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

public class SmsCodeActivity extends AppCompatActivity implements SmsCodeView, AnimationCallback {
    public Button submitButton;
    /**
     * Holds the views found in onCreate; the separate view fields in this class are copies of its
     * members.
     */
    public ActivitySmsCodeBinding binding;
    public EditText codeInput;
    public SharedPreferences preferences;
    public ImageView logoImage;
    public ImageView doneImage;
    public TextView phoneText;
    public ScrollView scrollView;
    public FrameLayout progressView;
    /**
     * Built at the end of onCreate; showProgress starts it.
     */
    public ProgressAnimator progressAnimator;
    public Toolbar toolbar;
    public SmsCodePresenterImpl presenter;
    /**
     * Set to true only when showError gets the invalid_code_title title; onCreate resets it to
     * false.
     */
    public boolean errorShown;
    /**
     * When true, whichever runs first of onProgressFinished (with the app not paused) or onResume
     * starts nextIntent and finishes this activity; each clears the flag before starting, so the
     * intent starts once.
     */
    public boolean pendingNavigation;
    /**
     * Read only while pendingNavigation is true, by onProgressFinished and onResume.
     */
    public Intent nextIntent;

    /**
     * Switches the submit button and the code field together; showError and onProgressFinished
     * call it with true to hand control back to the user.
     */
    public final void setInputEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        codeInput.setEnabled(enabled);
    }

    @Override
    public final void onProgressFinished() {
        setInputEnabled(true);
        doneImage.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // While the app-wide paused flag is set, navigation is left pending for onResume, which
        // starts nextIntent without checking that flag.
        if (!AppState.instance.paused && pendingNavigation) {
            pendingNavigation = false;
            startActivity(nextIntent);
            finish();
        }
    }

    @Override
    public final void showError(int title, int positiveButton, int code, String message) {
        // No dialog is shown once the activity is destroyed or while the app is paused, because
        // showing a fragment dialog after state is saved can throw; in that case the input also
        // stays disabled or enabled as it was.
        if (!isDestroyed() && !AppState.instance.paused) {
            setInputEnabled(true);
            if (title == R.string.invalid_code_title) {
                errorShown = true;
            }
            // The four arguments reach the dialog unchanged; the tag error_dialog names it in the
            // support fragment manager.
            MessageDialogFragment.newInstance(title, positiveButton, code, message)
                    .show(getSupportFragmentManager(), "error_dialog");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, and set as the content only after every required view has
        // been found.
        View inflatedView = getLayoutInflater().inflate(R.layout.activity_sms_code, null, false);
        // resourceId always names the view being looked up, so when a lookup returns null, control
        // falls to the end holding that id. For example, if sms_code_input is absent, resourceId
        // becomes sms_code_input and the exception text ends with that resource's full name.
        int resourceId = R.id.sms_code_logo;
        ImageView logoView = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_logo);
        if (logoView != null) {
            resourceId = R.id.sms_code_submit_button;
            Button button = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_submit_button);
            if (button != null) {
                // The layout's root must be a RelativeLayout; any other root fails this cast with
                // a ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) inflatedView;
                ImageView imageView = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_progress_image);
                if (imageView != null) {
                    FrameLayout frameLayout = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_progress_container);
                    if (frameLayout != null) {
                        // The title and label are only checked for presence; they are not kept.
                        if ((TextView) ViewBindings.findChildViewById(inflatedView, R.id.sms_code_title) != null) {
                            EditText editText = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_input);
                            if (editText != null) {
                                if ((TextView) ViewBindings.findChildViewById(inflatedView, R.id.sms_code_label) != null) {
                                    TextView textView = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_phone_text);
                                    if (textView != null) {
                                        ScrollView scrollView1 = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_scroll_view);
                                        if (scrollView1 != null) {
                                            Toolbar toolbar = ViewBindings.findChildViewById(inflatedView, R.id.sms_code_toolbar);
                                            if (toolbar != null) {
                                                binding = new ActivitySmsCodeBinding(
                                                        relativeLayout,
                                                        logoView,
                                                        button,
                                                        imageView,
                                                        frameLayout,
                                                        editText,
                                                        textView,
                                                        scrollView1,
                                                        toolbar
                                                );
                                                setContentView(relativeLayout);
                                                this.toolbar = binding.toolbar;
                                                codeInput = binding.codeInput;
                                                scrollView = binding.scrollView;
                                                progressView = binding.progressView;
                                                doneImage = binding.doneImage;
                                                logoImage = binding.logoImage;
                                                phoneText = binding.phoneText;
                                                submitButton = binding.submitButton;
                                                submitButton.setOnClickListener(new SmsCodeSubmitClickListener(this));
                                                AppContainer appContainer = AndroidApplication.appComponent;
                                                // The module is built with this activity; the 6 is
                                                // passed as given.
                                                ModuleFactory presenterModule = new ModuleFactory(6, this);
                                                // Throws NullPointerException here if the
                                                // application component is not yet set, before any
                                                // factory uses it.
                                                Objects.requireNonNull(appContainer);

                                                // Each block wraps a source, the service provider
                                                // and an integer selector into a factory. It is then
                                                // bound to the module and passed through
                                                // DoubleCheck.provider.
                                                Provider categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                                PresenterFactory categoryFactory = new PresenterFactory(categoryView, appContainer.apiProvider, 1);
                                                Provider categoryBinding = new PresenterBinding(presenterModule, categoryFactory, 2);
                                                // DoubleCheck.provider wraps a provider so the first
                                                // get() creates the value and later calls return
                                                // that same instance; each presenter here is
                                                // therefore built at most once per onCreate.
                                                Provider categoryPresenterProvider = DoubleCheck.provider(categoryBinding);

                                                Provider offersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                                PresenterFactory offersFactory = new PresenterFactory(offersView, appContainer.apiProvider, 0);
                                                Provider offersBinding = new PresenterBinding(presenterModule, offersFactory, 0);
                                                Provider offersPresenterProvider = DoubleCheck.provider(offersBinding);

                                                Provider searchOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                                PresenterFactory searchOffersFactory = new PresenterFactory(searchOffersView, appContainer.apiProvider, 9);
                                                Provider searchOffersBinding = new PresenterBinding(presenterModule, searchOffersFactory, 10);
                                                Provider searchOffersPresenterProvider = DoubleCheck.provider(searchOffersBinding);

                                                Provider statsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4));
                                                PresenterFactory statsFactory = new PresenterFactory(statsView, appContainer.apiProvider, 12);
                                                Provider statsBinding = new PresenterBinding(presenterModule, statsFactory, 13);
                                                Provider statsPresenterProvider = DoubleCheck.provider(statsBinding);

                                                Provider favouriteOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                                PresenterFactory favouriteOffersFactory = new PresenterFactory(favouriteOffersView, appContainer.apiProvider, 2);
                                                Provider favouriteOffersBinding = new PresenterBinding(presenterModule, favouriteOffersFactory, 3);
                                                Provider favouriteOffersPresenterProvider = DoubleCheck.provider(favouriteOffersBinding);

                                                Provider phoneView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                                PresenterFactory phoneFactory = new PresenterFactory(phoneView, appContainer.apiProvider, 8);
                                                Provider phoneBinding = new PresenterBinding(presenterModule, phoneFactory, 9);
                                                Provider phonePresenterProvider = DoubleCheck.provider(phoneBinding);

                                                Provider smsCodeView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                                PresenterFactory smsCodeFactory = new PresenterFactory(smsCodeView, appContainer.apiProvider, 10);
                                                // Each block has its own DoubleCheck wrapper, so
                                                // blocks with the same ScreenViewFactory selector,
                                                // such as this one and searchOffers, do not share a
                                                // cached instance.
                                                Provider smsCodePresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, smsCodeFactory, 11));

                                                Provider loginManuallyView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                                PresenterFactory loginManuallyFactory = new PresenterFactory(loginManuallyView, appContainer.apiProvider, 3);
                                                Provider loginManuallyPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, loginManuallyFactory, 4));

                                                Provider offerDetailView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                                PresenterFactory offerDetailFactory = new PresenterFactory(offerDetailView, appContainer.apiProvider, 7);
                                                Provider offerDetailPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, offerDetailFactory, 5));

                                                Provider loginView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                                PresenterFactory loginFactory = new PresenterFactory(loginView, appContainer.apiProvider, 4);
                                                Provider loginPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, loginFactory, 7));

                                                Provider mapView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                                PresenterFactory mapFactory = new PresenterFactory(mapView, appContainer.apiProvider, 5);
                                                Provider mapPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, mapFactory, 6));

                                                Provider termsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                                PresenterFactory termsFactory = new PresenterFactory(termsView, appContainer.apiProvider, 11);
                                                Provider termsPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, termsFactory, 12));

                                                // Unlike the other blocks, this one has no view
                                                // factory; DependencyFactory takes only the API
                                                // provider and selector 0.
                                                DependencyFactory offerListStateFactory = new DependencyFactory(appContainer.apiProvider, 0);
                                                Provider offerListStateProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, offerListStateFactory, 8));

                                                Provider newOfferView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                                PresenterFactory newOfferFactory = new PresenterFactory(newOfferView, appContainer.apiProvider, 6);
                                                Provider newOfferPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, newOfferFactory, 1));

                                                // Of all the factories built above, only the one
                                                // from the ScreenViewFactory with selector 3 is read
                                                // here, and it supplies the presenter.
                                                presenter = (SmsCodePresenterImpl) smsCodePresenterProvider.get();
                                                // Preferences come from the shared container
                                                // provider, like the presenter.
                                                preferences = (SharedPreferences) appContainer.preferencesProvider.get();
                                                int statusBarColor = getResources().getColor(R.color.primary_dark);
                                                Window window = getWindow();
                                                getApplicationContext();
                                                // The status bar takes the primary_dark color.
                                                window.setStatusBarColor(statusBarColor);
                                                setSupportActionBar(this.toolbar);
                                                // Toolbar setup: the title is hidden here, and the
                                                // Up arrow is enabled after it.
                                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                // Glide.with(this) ties the load to this activity's
                                                // lifecycle, so the load is dropped when the
                                                // activity is destroyed; the logo URL comes from the
                                                // shared AppState.
                                                com.bumptech.glide.Glide.with(this)
                                                        .load(AppState.instance.loginUrl)
                                                        .into(logoImage);
                                                // Without extras, the phone text keeps its layout
                                                // value; with extras but no phone_number key, an
                                                // empty string is formatted into submit_code.
                                                Bundle intentExtras = getIntent().getExtras();
                                                if (intentExtras != null) {
                                                    String phoneNumber = intentExtras.getString("phone_number", "");
                                                    phoneText.setText(getString(R.string.submit_code, phoneNumber));
                                                }
                                                // Both flags start false on every creation, so no
                                                // navigation or error state carries over into a new
                                                // instance.
                                                pendingNavigation = false;
                                                errorShown = false;
                                                // The animator draws in progressView at 70 dp
                                                // converted to pixels for this screen's density, and
                                                // it gets this activity as its AnimationCallback.
                                                progressAnimator = new ProgressAnimator(
                                                        getApplicationContext(),
                                                        progressView,
                                                        ConfigHolder.dpToPx(getApplicationContext(), 70),
                                                        this
                                                );
                                                // Returning here skips the exception below, which is
                                                // reached only when a lookup failed.
                                                return;
                                            }
                                            resourceId = R.id.sms_code_toolbar;
                                        } else {
                                            resourceId = R.id.sms_code_scroll_view;
                                        }
                                    } else {
                                        resourceId = R.id.sms_code_phone_text;
                                    }
                                } else {
                                    resourceId = R.id.sms_code_label;
                                }
                            } else {
                                resourceId = R.id.sms_code_input;
                            }
                        } else {
                            resourceId = R.id.sms_code_title;
                        }
                    } else {
                        resourceId = R.id.sms_code_progress_container;
                    }
                } else {
                    resourceId = R.id.sms_code_progress_image;
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which
        // completes the message.
        String resourceId2 = inflatedView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After super, the presenter's subscription is handed to SubscriptionUtil.unsubscribe, at
        // the end of the activity's life.
        SubscriptionUtil.unsubscribe(presenter.subscription);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading that onPause showed is hidden again on return, before any pending navigation
        // runs.
        presenter.hideLoading();
        // Unlike onProgressFinished, this path does not check the app-wide paused flag.
        if (pendingNavigation) {
            pendingNavigation = false;
            startActivity(nextIntent);
            finish();
        }
        // The screen view is sent on every resume, even right after a pending navigation has
        // called finish.
        Analytics.sendScreenView(getApplicationContext(), "Sms code screen");
    }

    @Override
    public final void showProgress() {
        // Starts the animator built in onCreate.
        progressAnimator.start();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so resources are
        // resolved through the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with hideLoading in onResume.
        presenter.showLoading();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new SmsCodeLayoutListener is added to the scroll view's tree observer each time the
        // activity starts.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new SmsCodeLayoutListener(this));
    }

    /**
     * Up goes back to the screen this one was opened from.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true tells the support library that Up was handled.
        finish();
        return true;
    }
}
