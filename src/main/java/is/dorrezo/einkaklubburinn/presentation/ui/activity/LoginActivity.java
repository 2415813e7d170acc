/*
 * Runs the sign-in screen. onCreate inflates the layout, checks each required view in a fixed
 * order and throws with the name of the first one missing; otherwise it wires the click listeners,
 * takes the presenter and preferences from bindings built on the app component, and registers a
 * Facebook login callback, whose results arrive through onActivityResult. The presenter reports
 * back through the LoginView methods, and the ProgressAnimator is given this activity as its
 * AnimationCallback. Leaving for the offer screen depends on the pendingOfferNavigation flag and
 * the shared AppState paused flag, and is retried from onResume. onPause and onResume forward to
 * the presenter, and onDestroy unsubscribes the presenter's request.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import analytics.Analytics;
import callbacks.AnimationCallback;
import contract.LoginView;
import dagger.internal.DoubleCheck;
import databinding.LoginViewBinding;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;
import modules.ModuleFactory;
import app.fragment.MessageDialogFragment;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import javax.inject.Provider;
import state.AppState;
import app.ui.ConfigHolder;
import app.ui.ProgressAnimator;
import app.ui.SubscriptionUtil;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.LoginPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

/**
 * Acts both as the view the presenter drives through LoginView and as the callback for the loading
 * animation through AnimationCallback.
 */
public class LoginActivity extends AppCompatActivity implements LoginView, AnimationCallback {

    public static final int initialValue;

    /**
     * These view references are copied out of viewBinding near the end of a successful onCreate
     * and stay null until then, so setButtonsEnabled, onProgressFinished and the other callbacks
     * expect onCreate to have completed.
     */
    public Toolbar toolbar;
    public LoginButton loginButton;
    public LinearLayout loginContainer;
    public ImageView logoView;
    public FrameLayout loadingOverlay;
    public ImageView progressImage;
    public TextView phoneLoginText;
    public TextView helpText;
    public TextView emailLoginText;

    /**
     * Filled from the app component's preferences provider in onCreate and cast to
     * SharedPreferences.
     */
    public SharedPreferences preferences;

    /**
     * Read from the provider of the PresenterBinding built with index 7. onPause, onResume and
     * onDestroy call it without a null check, so they rely on onCreate having assigned it.
     */
    public LoginPresenterImpl presenter;

    /**
     * Created in onCreate before the Facebook callback is registered, and read by
     * onActivityResult.
     */
    public CallbackManager callbackManager;

    /**
     * Built at the end of onCreate around loadingOverlay, with a size of 70dp converted to pixels
     * and this activity as its callback; stopLoading stops it.
     */
    public ProgressAnimator progressAnimator;

    /**
     * Within this class it is read and cleared only by openOfferScreenIfPending. Because the field
     * is public, other code can set it to ask for the offer screen.
     */
    public boolean pendingOfferNavigation;

    /**
     * Holds the ten views that onCreate found, with the RelativeLayout root first.
     */
    public LoginViewBinding viewBinding;

    static {
        initialValue = 0;
    }

    /**
     * Enables or disables all five tappable controls together, so no single entry point can stay
     * active while the others are off. onProgressFinished calls it with true once loading ends.
     */
    public final void setButtonsEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
        loginContainer.setEnabled(enabled);
        phoneLoginText.setEnabled(enabled);
        helpText.setEnabled(enabled);
        emailLoginText.setEnabled(enabled);
    }

    /**
     * The flag is cleared before starting OfferActivity, so repeated calls from onProgressFinished
     * and onResume open the offer screen at most once.
     */
    public final void openOfferScreenIfPending() {
        if (pendingOfferNavigation) {
            pendingOfferNavigation = false;
            Intent intent = new Intent(this.getApplicationContext(), OfferActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task before OfferActivity
            // starts, so Back from the offer screen cannot return to this login screen; finish()
            // then closes this instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.finish();
        }
    }

    /**
     * While the paused flag is set, any pending offer navigation is deferred. onResume retries it
     * through openOfferScreenIfPending.
     */
    @Override public final void onProgressFinished() {
        // Loading has ended, so the progress image is shown, the controls are enabled again and
        // the overlay is hidden.
        progressImage.setVisibility(View.VISIBLE);
        setButtonsEnabled(true);
        loadingOverlay.setVisibility(View.GONE);
        // The flag is read from the shared AppState singleton rather than from this activity's own
        // lifecycle. If it is set, the pending flag stays true for onResume to act on.
        if (!AppState.instance.paused) {
            openOfferScreenIfPending();
        }
    }

    @Override public final void openPhoneScreen() {
        Intent intent = new Intent(this.getApplicationContext(), PhoneActivity.class);
        // The same task-clearing flags as the offer screen, so the phone screen becomes the only
        // activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * The dialog is skipped after the activity is destroyed, because showing a fragment then would
     * fail. It is also skipped while the screen is paused, so errors then are not shown.
     */
    @Override public final void showError(int title, int positiveButton, int code, String message) {
        if (!this.isDestroyed()) {
            // The local holds the shared paused flag under this name. When the flag is true the
            // error is dropped, not queued.
            boolean isSharedProcess = AppState.instance.paused;
            if (!isSharedProcess) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(title, positiveButton, code, message);
                // The fixed tag "error_dialog" is used for every error. The message argument is
                // passed only to the dialog itself.
                dialog.show(this.getSupportFragmentManager(), "error_dialog");
            }
        }
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook callback manager hands the result to the callback registered for its
        // request code; a request code it does not know is dropped silently, so results meant for
        // other screens pass through without error.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and without attaching. The root is cast to
        // RelativeLayout further down and only then set as the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Id of the first required view that is missing, reported below
        int missingId = R.id.login_logo;
        // Each required id is looked up in turn, and each failure assigns its own id to missingId
        // before the code reaches the throw at the end. For example, if login_logo and
        // login_facebook_row exist but login_facebook_button does not, missingId becomes
        // login_facebook_button.
        ImageView logo = ViewBindings.findChildViewById(root, R.id.login_logo);
        if (logo != null) {
            RelativeLayout rootLayout = (RelativeLayout) root;
            LinearLayout container = ViewBindings.findChildViewById(root, R.id.login_facebook_row);
            if (container != null) {
                LoginButton button = ViewBindings.findChildViewById(root, R.id.login_facebook_button);
                if (button != null) {
                    ImageView progress = ViewBindings.findChildViewById(root, R.id.login_progress_image);
                    if (progress != null) {
                        FrameLayout overlay = ViewBindings.findChildViewById(root, R.id.login_progress_container);
                        if (overlay != null) {
                            // The note, the intro text and the scroll view are only checked for
                            // presence. They are not passed into the binding.
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.login_facebook_note) != null) {
                                TextView emailText = ViewBindings.findChildViewById(root, R.id.login_email_link);
                                if (emailText != null) {
                                    TextView help = ViewBindings.findChildViewById(root, R.id.login_terms_link);
                                    if (help != null) {
                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.login_intro_text) != null) {
                                            Toolbar bar = ViewBindings.findChildViewById(root, R.id.login_toolbar);
                                            if (bar != null) {
                                                TextView phoneText = ViewBindings.findChildViewById(root, R.id.login_phone_link);
                                                if (phoneText != null) {
                                                    if ((ScrollView) ViewBindings.findChildViewById(root, R.id.login_register_scroll_view) != null) {
                                                        // Built only after all twelve lookups succeed, so
                                                        // every field of the binding is non-null.
                                                        viewBinding = new LoginViewBinding(rootLayout, logo, container, button, progress,
                                                                overlay, emailText, help, bar, phoneText);
                                                        // The screen is shown only after every required view
                                                        // has been found; on any missing view the method
                                                        // throws before reaching this line.
                                                        this.setContentView(rootLayout);
                                                        LoginViewBinding binding = viewBinding;
                                                        toolbar = binding.toolbar;
                                                        loginButton = binding.loginButton;
                                                        loginContainer = binding.loginContainer;
                                                        logoView = binding.logoView;
                                                        loadingOverlay = binding.loadingOverlay;
                                                        progressImage = binding.progressImage;
                                                        phoneLoginText = binding.phoneLoginText;
                                                        helpText = binding.helpText;
                                                        emailLoginText = binding.emailLoginText;

                                                        // Each listener gets this activity and a distinct
                                                        // index from 0 to 3, one per control. The Facebook
                                                        // LoginButton gets no click listener here, because
                                                        // the callback registered below handles its result.
                                                        loginContainer.setOnClickListener(new LoginClickListener(this, 0));
                                                        emailLoginText.setOnClickListener(new LoginClickListener(this, 1));
                                                        helpText.setOnClickListener(new LoginClickListener(this, 2));
                                                        phoneLoginText.setOnClickListener(new LoginClickListener(this, 3));

                                                        // Builds the screen's dependency graph; only the presenter and preferences are kept
                                                        AppContainer component = AndroidApplication.appComponent;
                                                        // Every PresenterBinding is wrapped by
                                                        // DoubleCheck.provider, but only the binder
                                                        // built with index 7 is kept. Only that one is read,
                                                        // as the presenter. The others are built and not
                                                        // referenced again here.
                                                        ModuleFactory presenterModule = new ModuleFactory(6, this);
                                                        // Each view provider and presenter binding is
                                                        // wrapped by DoubleCheck.provider, which calls its
                                                        // factory at most once and caches the result, so
                                                        // each get() on the same provider returns the same
                                                        // object.
                                                        Provider categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                                        // Each PresenterFactory pairs a view provider with
                                                        // the component's API provider and its own index.
                                                        PresenterFactory categoryFactory = new PresenterFactory(categoryView,
                                                                component.apiProvider, 1);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 2));
                                                        Provider offersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                                        PresenterFactory offersFactory = new PresenterFactory(offersView,
                                                                component.apiProvider, 0);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, offersFactory, 0));
                                                        Provider searchOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                                        PresenterFactory searchOffersFactory = new PresenterFactory(searchOffersView,
                                                                component.apiProvider, 9);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, searchOffersFactory, 10));
                                                        Provider statsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4));
                                                        PresenterFactory statsFactory = new PresenterFactory(statsView,
                                                                component.apiProvider, 12);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, statsFactory, 13));
                                                        Provider favouriteOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
                                                        PresenterFactory favouriteOffersFactory = new PresenterFactory(favouriteOffersView,
                                                                component.apiProvider, 2);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, favouriteOffersFactory, 3));
                                                        Provider phoneView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                                        PresenterFactory phoneFactory = new PresenterFactory(phoneView,
                                                                component.apiProvider, 8);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, phoneFactory, 9));
                                                        Provider smsCodeView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                                        PresenterFactory smsCodeFactory = new PresenterFactory(smsCodeView,
                                                                component.apiProvider, 10);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, smsCodeFactory, 11));
                                                        Provider loginManuallyView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                                        PresenterFactory loginManuallyFactory = new PresenterFactory(loginManuallyView,
                                                                component.apiProvider, 3);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, loginManuallyFactory, 4));
                                                        Provider offerDetailView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                                        PresenterFactory offerDetailFactory = new PresenterFactory(offerDetailView,
                                                                component.apiProvider, 7);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, offerDetailFactory, 5));
                                                        Provider loginView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                                        PresenterFactory loginFactory = new PresenterFactory(loginView,
                                                                component.apiProvider, 4);
                                                        // This is the only provider kept from the block; its
                                                        // get() below creates the LoginPresenterImpl the
                                                        // first time it is called.
                                                        Provider loginPresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, loginFactory, 7));
                                                        Provider mapView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
                                                        PresenterFactory mapFactory = new PresenterFactory(mapView,
                                                                component.apiProvider, 5);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, mapFactory, 6));
                                                        Provider termsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
                                                        PresenterFactory termsFactory = new PresenterFactory(termsView,
                                                                component.apiProvider, 11);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, termsFactory, 12));
                                                        // Unlike the others, this binding is built from a
                                                        // DependencyFactory that takes only the API provider
                                                        // and no view provider.
                                                        DependencyFactory offerListStateFactory = new DependencyFactory(component.apiProvider, 0);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, offerListStateFactory, 8));
                                                        Provider newOfferView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
                                                        PresenterFactory newOfferFactory = new PresenterFactory(newOfferView,
                                                                component.apiProvider, 6);
                                                        DoubleCheck.provider(new PresenterBinding(presenterModule, newOfferFactory, 1));
                                                        // The cast throws ClassCastException if the
                                                        // component's preferences provider supplies anything
                                                        // else.
                                                        preferences = (SharedPreferences) component.preferencesProvider.get();
                                                        // The presenter is fetched here, once, and then kept
                                                        // in the field for the lifecycle callbacks.
                                                        presenter = (LoginPresenterImpl) loginPresenterProvider.get();

                                                        // The status bar is set to the app's status_bar
                                                        // color resource.
                                                        int color = this.getResources().getColor(R.color.status_bar);
                                                        Window window = this.getWindow();
                                                        this.getApplicationContext();
                                                        window.setStatusBarColor(color);
                                                        this.setSupportActionBar(toolbar);
                                                        // setSupportActionBar must run first, or
                                                        // getSupportActionBar would return no toolbar to
                                                        // configure. With the Up arrow shown, tapping it
                                                        // sends android.R.id.home to onOptionsItemSelected.
                                                        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                        // The manager must exist before the Facebook
                                                        // callback is registered on it, and before any
                                                        // onActivityResult. onActivityResult uses the manager
                                                        // without a null check.
                                                        CallbackManager manager = CallbackManager.Factory.create();
                                                        callbackManager = manager;

                                                        // Only these two read permissions are requested from
                                                        // Facebook when the button starts the sign-in.
                                                        loginButton.setReadPermissions("public_profile", "email");

                                                        LoginButton loginBtn = loginButton;
                                                        CallbackManager cbManager = callbackManager;
                                                        // The callback gets index 0 and this activity.
                                                        LoginResultCallback callback = new LoginResultCallback(0, this);

                                                        // The callback is registered on the manager for the
                                                        // sign-in's request code; onActivityResult must receive
                                                        // that code from the login flow for LoginResultCallback
                                                        // to run.
                                                        loginBtn.registerCallback(cbManager, callback);

                                                        // Glide.with(this) ties the image request to this
                                                        // activity's lifecycle, so the load of the shared
                                                        // login URL into the logo stops when the activity is
                                                        // destroyed.
                                                        Glide.with(this).load(AppState.instance.loginUrl).into(logoView);

                                                        // The 70dp size is converted to pixels for the
                                                        // current screen density before it is passed on.
                                                        progressAnimator = new ProgressAnimator(this.getApplicationContext(), loadingOverlay,
                                                                ConfigHolder.dpToPx(this.getApplicationContext(), 70), this);
                                                        // Returning here is the only way out of onCreate
                                                        // without reaching the throw below.
                                                        return;
                                                    }
                                                    // This assignment and each one below record the
                                                    // first lookup that failed at that level of nesting.
                                                    missingId = R.id.login_register_scroll_view;
                                                } else {
                                                    missingId = R.id.login_phone_link;
                                                }
                                            } else {
                                                missingId = R.id.login_toolbar;
                                            }
                                        } else {
                                            missingId = R.id.login_intro_text;
                                        }
                                    } else {
                                        missingId = R.id.login_terms_link;
                                    }
                                } else {
                                    missingId = R.id.login_email_link;
                                }
                            } else {
                                missingId = R.id.login_facebook_note;
                            }
                        } else {
                            missingId = R.id.login_progress_container;
                        }
                    } else {
                        missingId = R.id.login_progress_image;
                    }
                } else {
                    missingId = R.id.login_facebook_button;
                }
            } else {
                missingId = R.id.login_facebook_row;
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the exact
        // view that is missing.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending request subscription when the screen goes away.
        SubscriptionUtil.unsubscribe(presenter.request);
    }

    @Override public final void stopLoading() {
        // Called by the presenter through LoginView to stop the loading animation.
        progressAnimator.stop();
    }

    @Override public final void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow goes back to the phone screen. Unlike openPhoneScreen, it sets no
        // task-clearing flags, so the rest of the task is left as it is.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this.getApplicationContext(), PhoneActivity.class);
            this.startActivity(intent);
            this.finish();
            return true;
        }
        // Every other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This pairs with presenter.onResume in onResume, so the presenter only does its work while
     * this screen is in the foreground.
     */
    @Override public final void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override public final void onResume() {
        super.onResume();
        // A pending offer navigation deferred by onProgressFinished is completed here. The activity
        // then finishes before analytics and presenter.onResume run on the finishing screen.
        openOfferScreenIfPending();
        // The screen view is reported as "Login screen" on every resume, not only the first time
        // the screen is shown.
        Analytics.sendScreenView(this.getApplicationContext(), "Login screen");
        // Resumes the presenter after the super call and the pending-navigation check, matching
        // presenter.onPause in onPause.
        presenter.onResume();
    }
}
