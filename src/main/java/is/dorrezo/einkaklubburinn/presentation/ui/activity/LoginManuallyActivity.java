/*
 * Runs the manual sign-in screen: it inflates the form, checks that every required view exists,
 * and keeps the views both in a binding and in its own fields. It then builds a group of
 * double-checked providers from one module, takes the login presenter from one of them, and sets
 * up the toolbar, the logo and a ProgressAnimator. The presenter follows the activity's pause,
 * resume and destroy. It reports back through the view methods: showError re-enables the form and
 * shows a dialog, openPhoneScreen replaces the task with PhoneActivity, and hideLoadingIndicator
 * stops the animator. AppState.instance.paused gates both the error dialog and the pending launch
 * in onProgressFinished.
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

import analytics.Analytics;
import callbacks.AnimationCallback;
import com.bumptech.glide.Glide;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;
import contract.LoginManuallyPresenter;
import contract.LoginManuallyView;
import dagger.internal.DoubleCheck;
import databinding.LoginManuallyBinding;
import app.fragment.MessageDialogFragment;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.LoginManuallyPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;
import javax.inject.Provider;
import modules.ModuleFactory;
import state.AppState;
import app.ui.ConfigHolder;
import app.ui.ProgressAnimator;

/**
 * Screen where the user signs in manually through the two text fields of the form.
 */
public class LoginManuallyActivity extends AppCompatActivity implements LoginManuallyView, AnimationCallback {
    /**
     * Filled in onCreate from presenterProvider. The lifecycle methods below cast it to
     * LoginManuallyPresenterImpl, so any other implementation would throw ClassCastException
     * there.
     */
    public LoginManuallyPresenter presenter;
    public EditText usernameField;
    public EditText emailField;
    public Button loginButton;
    public Toolbar toolbar;
    public FrameLayout loadingContainer;
    public ImageView logoImage;
    public ImageView statusImage;
    /**
     * Read together with pendingIntent in onProgressFinished. In this file only onCreate and
     * onProgressFinished write it, and both set it to false.
     */
    public boolean launchPending;
    public Intent pendingIntent;
    /**
     * Created at the end of onCreate with this activity as its callback. hideLoadingIndicator
     * stops it.
     */
    public ProgressAnimator loadingHelper;
    public SharedPreferences preferences;
    public LoginManuallyBinding binding;

    /**
     * Initializes the activity
     * @param savedInstanceState {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root is later cast to RelativeLayout and
        // passed to setContentView once every lookup has passed.
        View root = getLayoutInflater().inflate(R.layout.activity_login_manually, null, false);
        // Holds the ID of the view currently being looked up. After a break it still names the
        // view that was missing, and the exception message is built from it.
        int id;
        // Binds the layout's views; a missing view ends in the exception below
        missingView:
        {
            id = R.id.login_manually_logo;
            ImageView logo = ViewBindings.findChildViewById(root, id);
            if (logo == null) {
                break missingView;
            }
            // The root is cast before the remaining lookups, so a root that is not a
            // RelativeLayout fails with ClassCastException rather than the missing-view exception.
            RelativeLayout rootLayout = (RelativeLayout) root;
            id = R.id.login_manually_email_input;
            EditText email = ViewBindings.findChildViewById(root, id);
            if (email == null) {
                break missingView;
            }
            id = R.id.login_manually_progress_image;
            ImageView status = ViewBindings.findChildViewById(root, id);
            if (status == null) {
                break missingView;
            }
            id = R.id.login_manually_progress_container;
            FrameLayout loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) {
                break missingView;
            }
            id = R.id.login_manually_name_label;
            // The two labels and the scroll view are only checked for presence. The binding
            // constructor takes no argument for them, so they are not kept.
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.login_manually_email_label;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.login_manually_name_input;
            EditText username = ViewBindings.findChildViewById(root, id);
            if (username == null) {
                break missingView;
            }
            id = R.id.login_manually_sign_in_button;
            Button login = ViewBindings.findChildViewById(root, id);
            if (login == null) {
                break missingView;
            }
            id = R.id.login_manually_scroll_view;
            if ((ScrollView) ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.login_manually_toolbar;
            Toolbar bar = ViewBindings.findChildViewById(root, id);
            if (bar == null) {
                break missingView;
            }
            // The argument order must match the binding constructor: root, logo, email, status
            // image, loading container, username, button, toolbar.
            binding = new LoginManuallyBinding(rootLayout, logo, email, status, loading, username, login, bar);

            // The content view is set only after every lookup has succeeded, so a missing view
            // never leaves a half-built screen on display.
            setContentView(rootLayout);
            LoginManuallyBinding views = binding;
            toolbar = views.toolbar;
            usernameField = views.usernameField;
            emailField = views.emailField;
            logoImage = views.logoImage;
            loadingContainer = views.loadingContainer;
            statusImage = views.statusImage;
            loginButton = views.loginButton;
            loginButton.setOnClickListener(new LoginManuallyClickListener(this));

            AppContainer appComponent = AndroidApplication.appComponent;
            // Every provider below is built from this same module instance, which also holds this
            // activity.
            ModuleFactory presenterModule = new ModuleFactory(6, this);
            // The return value is unused, but the call throws NullPointerException before any
            // provider is built if the application has not set appComponent.
            appComponent.getClass();

            // Builds the screen's providers; only the login presenter is taken from them here
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), appComponent.apiProvider, 1), 2));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), appComponent.apiProvider, 0), 0));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), appComponent.apiProvider, 9), 10));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4)), appComponent.apiProvider, 12), 13));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0)), appComponent.apiProvider, 2), 3));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), appComponent.apiProvider, 8), 9));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), appComponent.apiProvider, 10), 11));
            // This is the only provider whose result is kept. DoubleCheck makes repeated get()
            // calls on it return one instance.
            Provider presenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), appComponent.apiProvider, 3), 4));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), appComponent.apiProvider, 7), 5));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), appComponent.apiProvider, 4), 7));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1)), appComponent.apiProvider, 5), 6));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3)), appComponent.apiProvider, 11), 12));
            DoubleCheck.provider(new PresenterBinding(presenterModule,
                    new DependencyFactory(appComponent.apiProvider, 0), 8));
            DoubleCheck.provider(new PresenterBinding(presenterModule, new PresenterFactory(
                    DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2)), appComponent.apiProvider, 6), 1));

            // The first get() creates the presenter through the wrapped factories. The cast
            // requires the result to implement LoginManuallyPresenter.
            presenter = (LoginManuallyPresenter) presenterProvider.get();
            // The provider is raw, so the cast is unchecked and fails at this line if the provided
            // object is not SharedPreferences.
            preferences = (SharedPreferences) appComponent.preferencesProvider.get();

            int statusBarColor = getResources()
                    .getColor(R.color.status_bar);

            Window window = getWindow();
            getApplicationContext();
            // Setting the window's status bar color needs API level 21 or later.
            window.setStatusBarColor(statusBarColor);
            setSupportActionBar(toolbar);
            // getSupportActionBar now returns the toolbar installed on the line above, so it is
            // not null at this point.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Glide loads the URL asynchronously. Because the request is tied to this activity
            // through with(this), it follows the activity's lifecycle.
            Glide.with(this)
                    .load(AppState.instance.loginUrl)
                    .into(logoImage);

            // Starts false so onProgressFinished does not launch pendingIntent until something sets
            // this flag and supplies an intent; with the flag set and a null intent, startActivity
            // would fail.
            launchPending = false;
            // The loading view is sized from 70 dp converted to pixels for the current display.
            // This activity is passed in as the animator's callback.
            loadingHelper = new ProgressAnimator(this.getApplicationContext(), loadingContainer, ConfigHolder.dpToPx(this.getApplicationContext(), 70), this);
            // Returning here skips the missing-view exception that follows the labelled block.
            return;
        }
        // The resource name turns the numeric ID into a readable one for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wraps the base context with the locale helper
     * @param newBase {@inheritDoc}
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping happens in attachBaseContext so that the wrapped context is in place before
        // onCreate inflates any views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Releases the presenter's subscription
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter with no request. Unsubscribing stops results from
        // reaching this view after it is destroyed.
        if (((LoginManuallyPresenterImpl) presenter).request != null) {
            ((LoginManuallyPresenterImpl) presenter).request.unsubscribe();
        }
    }

    /**
     * Halts the presenter
     */
    @Override
    public final void onPause() {
        // Forwarded after super.onPause, so the presenter pauses once the platform has paused the
        // activity.
        super.onPause();
        ((LoginManuallyPresenterImpl) presenter).onPause();
    }

    /**
     * Resumes the presenter
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((LoginManuallyPresenterImpl) presenter).onResume();
        // Sent on every resume, so each return to this screen is reported again.
        Analytics.sendScreenView(this.getApplicationContext(), "Sign up screen");
    }

    /**
     * Re-enables the form, hides the loading view and starts a pending activity, if any
     */
    @Override
    public final void onProgressFinished() {
        // The form is unlocked before the loading container is hidden, so the user can act as soon
        // as the overlay is gone.
        loginButton.setEnabled(true);
        usernameField.setEnabled(true);
        emailField.setEnabled(true);
        statusImage.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        // The pending activity starts only when no screen is paused and a launch was requested;
        // the flag is cleared first so the intent fires no more than once.
        if (!AppState.instance.paused && launchPending) {
            launchPending = false;
            // Calling finish after startActivity removes this screen from the back stack, so back
            // does not return to it.
            startActivity(this.pendingIntent);
            finish();
        }
    }

    /**
     * Routes the user to PhoneActivity in a new task
     */
    @Override
    public final void openPhoneScreen() {
        Intent i = new Intent(this.getApplicationContext(), PhoneActivity.class);
        // CLEAR_TASK only works together with NEW_TASK. The two flags together remove all existing
        // activities, so PhoneActivity becomes the root and back does not lead to any earlier
        // screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Re-enables the form and shows an error dialog
     */
    @Override
    public final void showError(int title, int positiveButton, int code, String message) {
        // The dialog is shown only while the activity is still alive; otherwise the fragment
        // transaction would target a destroyed host. Nothing happens while a screen is paused.
        if (!isDestroyed() && !AppState.instance.paused) {
            // When the guard fails, the fields keep whatever enabled state they already had.
            loginButton.setEnabled(true);
            usernameField.setEnabled(true);
            emailField.setEnabled(true);
            // The dialog is added under the tag "error_dialog" in the support fragment manager.
            MessageDialogFragment.newInstance(title, positiveButton, code, message)
                    .show(getSupportFragmentManager(), "error_dialog");
        }
    }

    /**
     * Drops the loading indicator
     */
    @Override
    public final void hideLoadingIndicator() {
        // Whether stopping the animator also leads to onProgressFinished depends on
        // ProgressAnimator, not on this method.
        loadingHelper.stop();
    }

    /**
     * Up goes back to the screen this one was opened from.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true tells the support library that up navigation has been handled.
        finish();
        return true;
    }
}
