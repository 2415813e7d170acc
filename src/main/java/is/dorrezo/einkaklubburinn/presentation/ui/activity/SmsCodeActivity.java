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

import modules.ModuleFactory;
import factory.ServiceFactory;
import di.ListenerBinder;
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

/**
 * Screen for entering the SMS code. It binds its views, builds its presenter, and moves to the
 * next screen once the progress animation ends or the activity resumes.
 */
public class SmsCodeActivity extends AppCompatActivity implements SmsCodeView, AnimationCallback {
    public Button submitButton;
    public ActivitySmsCodeBinding binding;
    public EditText codeInput;
    public SharedPreferences preferences;
    public ImageView logoImage;
    public ImageView doneImage;
    public TextView phoneText;
    public ScrollView scrollView;
    public FrameLayout progressView;
    public ProgressAnimator smsRetriever;
    public Toolbar toolbar;
    public SmsCodePresenterImpl presenter;
    public boolean errorShown;
    public boolean pendingNavigation;
    public Intent nextIntent;

    /**
     * The button and the code field are always enabled or disabled together, so a code cannot be
     * sent while input is locked.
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
        if (!AppState.instance.paused && pendingNavigation) {
            // The flag is cleared before starting the activity, so onResume cannot start the same
            // intent a second time.
            pendingNavigation = false;
            startActivity(nextIntent);
            finish();
        }
    }

    @Override
    public final void showError(int title, int message, int error, String errorObject) {
        // Errors are dropped once the activity is destroyed or the app is in the background,
        // because a dialog cannot be shown then. In that case the input also stays disabled.
        if (!isDestroyed() && !AppState.instance.paused) {
            setInputEnabled(true);
            // Only the invalid-code title sets errorShown; other errors leave it unchanged.
            if (title == R.string.invalid_code_title) {
                errorShown = true;
            }
            MessageDialogFragment.newInstance(title, message, error, errorObject)
                    .show(getSupportFragmentManager(), "error_dialog");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflatedView = getLayoutInflater().inflate(R.layout.activity_sms_code, null, false);
        // Holds the id of the view being checked, so the exception at the end can name the view
        // that was missing.
        int resourceId = 2131231278;
        ImageView logoView = ViewBindings.findChildViewById(inflatedView, 2131231278);
        if (logoView != null) {
            resourceId = 2131231279;
            Button button = ViewBindings.findChildViewById(inflatedView, 2131231279);
            if (button != null) {
                // The root of the layout is used directly as the relative layout, with no lookup.
                RelativeLayout relativeLayout = (RelativeLayout) inflatedView;
                ImageView imageView = ViewBindings.findChildViewById(inflatedView, 2131231281);
                if (imageView != null) {
                    FrameLayout frameLayout = ViewBindings.findChildViewById(inflatedView, 2131231282);
                    if (frameLayout != null) {
                        // These two TextViews are only checked for presence; they are not stored
                        // in the binding.
                        if ((TextView) ViewBindings.findChildViewById(inflatedView, 2131231283) != null) {
                            EditText editText = ViewBindings.findChildViewById(inflatedView, 2131231284);
                            if (editText != null) {
                                if ((TextView) ViewBindings.findChildViewById(inflatedView, 2131231285) != null) {
                                    TextView textView = ViewBindings.findChildViewById(inflatedView, 2131231286);
                                    if (textView != null) {
                                        ScrollView scrollView1 = ViewBindings.findChildViewById(inflatedView, 2131231287);
                                        if (scrollView1 != null) {
                                            Toolbar toolbar = ViewBindings.findChildViewById(inflatedView, 2131231288);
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
                                                // Every factory below shares this module instance
                                                // and gets the service provider from the application
                                                // container.
                                                ModuleFactory keepFrozenFactory = new ModuleFactory(6, this);
                                                // Fails early if the application container has not
                                                // been set up, before any factory reads it.
                                                Objects.requireNonNull(appContainer);

                                                // Each block wraps a source, the service provider
                                                // and an integer selector into a factory. It is then
                                                // bound to the module and passed through
                                                // DoubleCheck.provider.
                                                Provider androidService = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 0));
                                                Provider androidServiceListener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory = new PresenterFactory(androidService, androidServiceListener, 1);
                                                Provider presenterFactoryListener = new ListenerBinder(keepFrozenFactory, presenterFactory, 2);
                                                Provider androidService2 = DoubleCheck.provider(presenterFactoryListener);

                                                Provider keepFrozenFactory2 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 0));
                                                Provider keepFrozenFactory2Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory2 = new PresenterFactory(keepFrozenFactory2, keepFrozenFactory2Listener, 0);
                                                Provider presenterFactory2Listener = new ListenerBinder(keepFrozenFactory, presenterFactory2, 0);
                                                Provider androidService3 = DoubleCheck.provider(presenterFactory2Listener);

                                                Provider repositoryFactory = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 3));
                                                Provider repositoryFactoryListener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory3 = new PresenterFactory(repositoryFactory, repositoryFactoryListener, 9);
                                                Provider presenterFactory3Listener = new ListenerBinder(keepFrozenFactory, presenterFactory3, 10);
                                                Provider androidService4 = DoubleCheck.provider(presenterFactory3Listener);

                                                Provider keepFrozenFactory4 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 4));
                                                Provider keepFrozenFactory4Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory4 = new PresenterFactory(keepFrozenFactory4, keepFrozenFactory4Listener, 12);
                                                Provider presenterFactory4Listener = new ListenerBinder(keepFrozenFactory, presenterFactory4, 13);
                                                Provider androidService5 = DoubleCheck.provider(presenterFactory4Listener);

                                                Provider keepFrozenFactory5 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 0));
                                                Provider keepFrozenFactory5Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory5 = new PresenterFactory(keepFrozenFactory5, keepFrozenFactory5Listener, 2);
                                                Provider presenterFactory5Listener = new ListenerBinder(keepFrozenFactory, presenterFactory5, 3);
                                                Provider androidService6 = DoubleCheck.provider(presenterFactory5Listener);

                                                Provider keepFrozenFactory6 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 2));
                                                Provider keepFrozenFactory6Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory6 = new PresenterFactory(keepFrozenFactory6, keepFrozenFactory6Listener, 8);
                                                Provider presenterFactory6Listener = new ListenerBinder(keepFrozenFactory, presenterFactory6, 9);
                                                Provider androidService7 = DoubleCheck.provider(presenterFactory6Listener);

                                                Provider androidService8 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 3));
                                                Provider androidService8Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory8 = new PresenterFactory(androidService8, androidService8Listener, 10);
                                                Provider androidService9 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory8, 11));

                                                Provider androidService10 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 1));
                                                Provider androidService10Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory10 = new PresenterFactory(androidService10, androidService10Listener, 3);
                                                Provider androidService11 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory10, 4));

                                                Provider androidService12 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 2));
                                                Provider androidService12Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory12 = new PresenterFactory(androidService12, androidService12Listener, 7);
                                                Provider androidService13 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory12, 5));

                                                Provider androidService14 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 1));
                                                Provider androidService14Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory14 = new PresenterFactory(androidService14, androidService14Listener, 4);
                                                Provider androidService15 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory14, 7));

                                                Provider androidService16 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 1));
                                                Provider androidService16Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory16 = new PresenterFactory(androidService16, androidService16Listener, 5);
                                                Provider androidService17 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory16, 6));

                                                Provider androidService18 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 3));
                                                Provider androidService18Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory18 = new PresenterFactory(androidService18, androidService18Listener, 11);
                                                Provider androidService19 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory18, 12));

                                                Provider androidService20 = appContainer.apiProvider;
                                                DependencyFactory dependencyFactory20 = new DependencyFactory(androidService20, 0);
                                                Provider androidService21 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, dependencyFactory20, 8));

                                                Provider androidService22 = DoubleCheck.provider(new ServiceFactory(keepFrozenFactory, 2));
                                                Provider androidService22Listener = appContainer.apiProvider;
                                                PresenterFactory presenterFactory22 = new PresenterFactory(androidService22, androidService22Listener, 6);
                                                Provider androidService23 = DoubleCheck.provider(new ListenerBinder(keepFrozenFactory, presenterFactory22, 1));

                                                // Of all the factories built above, only the one
                                                // from the ServiceFactory with selector 3 is read
                                                // here, and it supplies the presenter.
                                                presenter = (SmsCodePresenterImpl) androidService9.get();
                                                Provider androidService24 = appContainer.preferencesProvider;
                                                preferences = (SharedPreferences) androidService24.get();
                                                int statusBarColor = getResources().getColor(R.color.primary_dark);
                                                Window window = getWindow();
                                                // The return value of this call is discarded.
                                                getApplicationContext();
                                                window.setStatusBarColor(statusBarColor);
                                                setSupportActionBar(this.toolbar);
                                                // Toolbar setup: the title is hidden here, and the
                                                // Up arrow is enabled after it.
                                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                // Loads the logo from the URL held in the shared app
                                                // state into the logo image.
                                                com.bumptech.glide.Glide.with(this)
                                                        .load(AppState.instance.loginUrl)
                                                        .into(logoImage);
                                                Bundle intentExtras = getIntent().getExtras();
                                                // Without extras the phone text stays as set in the
                                                // layout. With extras but no phone_number, the
                                                // submit_code text is formatted with an empty
                                                // string.
                                                if (intentExtras != null) {
                                                    String phoneNumber = intentExtras.getString("phone_number", "");
                                                    phoneText.setText(getString(R.string.submit_code, phoneNumber));
                                                }
                                                // Both flags start false on every creation, so
                                                // nothing carries over from a previous instance.
                                                pendingNavigation = false;
                                                errorShown = false;
                                                smsRetriever = new ProgressAnimator(
                                                        getApplicationContext(),
                                                        progressView,
                                                        ConfigHolder.dpToPx(getApplicationContext(), 70),
                                                        this
                                                );
                                                return;
                                            }
                                            resourceId = 2131231288;
                                        } else {
                                            resourceId = 2131231287;
                                        }
                                    } else {
                                        resourceId = 2131231286;
                                    }
                                } else {
                                    resourceId = 2131231285;
                                }
                            } else {
                                resourceId = 2131231284;
                            }
                        } else {
                            resourceId = 2131231283;
                        }
                    } else {
                        resourceId = 2131231282;
                    }
                } else {
                    resourceId = 2131231281;
                }
            }
        }
        // Only reached when a required view was missing; resourceId holds the id of that view.
        String resourceId2 = inflatedView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter's subscription, so its work stops delivering to a destroyed
        // activity.
        SubscriptionUtil.unsubscribe(presenter.subscription);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with showLoading in onPause: loading is hidden again whenever the screen comes
        // back to the front.
        presenter.hideLoading();
        // Completes a navigation that was put off because the app was in the background when the
        // progress animation ended.
        if (pendingNavigation) {
            pendingNavigation = false;
            startActivity(nextIntent);
            finish();
        }
        Analytics.sendScreenView(getApplicationContext(), "Sms code screen");
    }

    @Override
    public final void showProgress() {
        smsRetriever.start();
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
        presenter.showLoading();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new layout listener is added on every onStart, and nothing shown here removes it.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new SmsCodeLayoutListener(this));
    }

    /**
     * Up goes back to the screen this one was opened from.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
