/*
 * Runs the phone number and national ID entry screen. onCreate checks and binds the layout's
 * views, builds the phone presenter through memoizing providers, and copies intent extras into
 * preferences. It then either forwards to OfferActivity when a saved token exists, or asks the
 * presenter to load pictures. Text-change streams on both inputs are bound in onCreate and on
 * every onResume, and released in onPause, while the presenter is resumed and stopped alongside
 * them. The pendingSmsNavigation flag ties together the progress end, errors and resume, and the
 * shared AppState.paused flag gates both the error dialog and the SMS-code navigation.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;
import callbacks.AnimationCallback;

import contract.PhoneView;

import dagger.internal.DoubleCheck;
import databinding.PhoneBinding;
import app.fragment.MessageDialogFragment;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import listeners.ActivityClickListener;
import di.AppContainer;
import di.PresenterBinding;
import di.ScreenViewFactory;
import javax.inject.Provider;
import modules.ModuleFactory;
import state.AppState;
import app.ui.ConfigHolder;
import app.ui.ProgressAnimator;
import app.ui.SubscriptionUtil;

import is.dorrezo.einkaklubburinn.AndroidApplication;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.DependencyFactory;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PhoneCallback;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PhonePresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.PresenterFactory;

public class PhoneActivity
	extends AppCompatActivity
	implements PhoneView, AnimationCallback
{
	/**
	 * View binding built in onCreate from the checked views. The logo's click listener is attached
	 * through it, while the other fields below hold the same views directly.
	 */
	public PhoneBinding binding;
	public ImageView logoView;
	public EditText phoneInput;
	public EditText nationalIdInput;
	public Button submitButton;
	public ProgressAnimator progressAnimator;
	public FrameLayout progressContainer;
	public ImageView progressImage;
	public CheckBox rememberCheckBox;
	/**
	 * True when the launching intent carried any extras bundle. In that case the jump to
	 * OfferActivity also clears the existing task.
	 */
	public boolean hasExtras;
	public PhonePresenterImpl presenter;
	/**
	 * When true, the next openSmsCode call opens SmsCodeActivity. onCreate, openSmsCode and
	 * showError each set it back to false.
	 */
	public boolean pendingSmsNavigation;
	public SharedPreferences preferences;
	/**
	 * Streams stored by bindValidation; they stay null until the first bind.
	 */
	public rx.Subscription nationalIdSubscription;
	public rx.Subscription phoneSubscription;

	// Subscribes to text changes of both inputs, observed on the main thread
	public final void bindValidation() {
		// Each call replaces both subscription fields. onPause unsubscribes only the pair stored
		// at that moment.
		// A pair bound earlier is released first.
		SubscriptionUtil.unsubscribe(this.phoneSubscription);
		SubscriptionUtil.unsubscribe(this.nationalIdSubscription);
		EditText phoneText = this.phoneInput;
		if (phoneText == null) {
			throw new NullPointerException("view == null");
		}
		// Text changes are moved to the main-thread scheduler of AndroidSchedulers before the
		// actions see them, so the actions may touch views directly.
		TaggedPayloadHandler phoneChanges = new TaggedPayloadHandler(24, phoneText);
		// The action built with index 1 is passed as the onError handler of both streams.
		this.phoneSubscription = rx.Observable.unsafeCreate(phoneChanges).observeOn(app.scheduler.AndroidSchedulers.mainThread())
			.subscribe(new PhoneActivityAction(this, 0), new PhoneActivityAction(this, 1));

		EditText nationalIdText = this.nationalIdInput;
		if (nationalIdText == null) {
			throw new NullPointerException("view == null");
		}
		TaggedPayloadHandler nationalIdChanges = new TaggedPayloadHandler(24, nationalIdText);
		this.nationalIdSubscription = rx.Observable.unsafeCreate(nationalIdChanges).observeOn(app.scheduler.AndroidSchedulers.mainThread())
			.subscribe(new PhoneActivityAction(this, 2), new PhoneActivityAction(this, 1));
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The presenter is stopped before the text streams are released, the reverse of onResume,
		// which resumes it before rebinding.
		this.presenter.stop();
		rx.Subscription subscription = this.phoneSubscription;
		// The null check covers a pause that comes before any bind has stored a stream.
		if (subscription != null && !subscription.isUnsubscribed()) {
			this.phoneSubscription.unsubscribe();
		}
		subscription = this.nationalIdSubscription;
		if (subscription != null && !subscription.isUnsubscribed()) {
			this.nationalIdSubscription.unsubscribe();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.presenter.resume();
		// onCreate already bound the streams, but bindValidation releases the stored pair first,
		// so this leaves no duplicates and restores the streams that onPause released.
		this.bindValidation();
		// Picks up a navigation request left pending, for example when onProgressFinished skipped
		// it because AppState was marked paused.
		this.openSmsCode();
		Analytics.sendScreenView(getApplicationContext(), "Phone screen");
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout is inflated without a parent and becomes the content view only after every
		// required child has been found.
		View inflatedView = this.getLayoutInflater().inflate(R.layout.activity_phone, null, false);

		// missingViewId holds the id of the view being looked up, so a failed lookup falls through
		// to the throw with that id. For example, a logo with no submit button leaves it at
		// phone_submit_button.
		int missingViewId = R.id.phone_logo;
		ImageView logoImage = ViewBindings.findChildViewById(inflatedView, R.id.phone_logo);
		if (logoImage != null) {
			missingViewId = R.id.phone_submit_button;
			Button submitButtonField = ViewBindings.findChildViewById(inflatedView, R.id.phone_submit_button);
			if (submitButtonField != null) {
				// The layout root must be a RelativeLayout, or this cast throws
				// ClassCastException.
				RelativeLayout rootLayout = (RelativeLayout) inflatedView;

				ImageView progressImage = ViewBindings.findChildViewById(inflatedView, R.id.phone_progress_image);
				if (progressImage != null) {

					FrameLayout progressContainer = ViewBindings.findChildViewById(inflatedView, R.id.phone_progress_container);
					if (progressContainer != null) {

						TextView nationalIdLabel = ViewBindings.findChildViewById(inflatedView, R.id.phone_national_id_label);
						if (nationalIdLabel != null) {

							EditText nationalIdInput = ViewBindings.findChildViewById(inflatedView, R.id.phone_national_id_input);
							if (nationalIdInput != null) {

								EditText editPhone = ViewBindings.findChildViewById(inflatedView, R.id.phone_number_input);
								if (editPhone != null) {

									// phonePrefix, nationalIdLabel and helpRow are only checked
									// for presence and are not stored in the binding.
									TextView phonePrefix = ViewBindings.findChildViewById(inflatedView, R.id.phone_prefix);
									if (phonePrefix != null) {

										ScrollView scrollView = ViewBindings.findChildViewById(inflatedView, R.id.phone_scroll_view);
										if (scrollView != null) {

											CheckBox rememberCheckbox = ViewBindings.findChildViewById(inflatedView, R.id.phone_remember_checkbox);
											if (rememberCheckbox != null) {

												LinearLayout helpRow = ViewBindings.findChildViewById(inflatedView, R.id.phone_help_row);
												if (helpRow != null) {

													TextView helpText = ViewBindings.findChildViewById(inflatedView, R.id.phone_help_text);
													if (helpText != null) {

														this.binding = new PhoneBinding(
															rootLayout,
															logoImage,
															submitButtonField,
															progressImage,
															progressContainer,
															nationalIdInput,
															editPhone,
															scrollView,
															rememberCheckbox,
															helpText
														);


														this.phoneInput = editPhone;
														this.logoView = logoImage;
														this.submitButton = submitButtonField;
														this.nationalIdInput = nationalIdInput;
														this.rememberCheckBox = rememberCheckbox;
														this.progressContainer = progressContainer;
														this.progressImage = progressImage;
														// Content is set only after every lookup has
														// succeeded, so an incomplete layout is never shown.
														this.setContentView(rootLayout);

														this.binding.logoView.setOnClickListener(new ActivityClickListener(9, this));
														this.submitButton.setOnClickListener(new SubmitClickListener(this));

														// Every block below pairs the same module with the
														// app's apiProvider. Only the phone presenter's
														// provider result is kept.
														final AppContainer appComponent = AndroidApplication.appComponent;
														// A single ModuleFactory, built with this activity,
														// is shared by every binding below.
														ModuleFactory presenterModule = new ModuleFactory(6, this);

														final Provider categoryView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
														final PresenterFactory categoryFactory = new PresenterFactory(categoryView, appComponent.apiProvider, 1);
														DoubleCheck.provider(new PresenterBinding(presenterModule, categoryFactory, 2));

														final Provider offersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
														final PresenterFactory offersFactory = new PresenterFactory(offersView, appComponent.apiProvider, 0);
														DoubleCheck.provider(new PresenterBinding(presenterModule, offersFactory, 0));

														final Provider searchOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
														final PresenterFactory searchOffersFactory = new PresenterFactory(searchOffersView, appComponent.apiProvider, 9);
														DoubleCheck.provider(new PresenterBinding(presenterModule, searchOffersFactory, 10));

														final Provider statsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 4));
														final PresenterFactory statsFactory = new PresenterFactory(statsView, appComponent.apiProvider, 12);
														DoubleCheck.provider(new PresenterBinding(presenterModule, statsFactory, 13));

														final Provider favouriteOffersView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 0));
														final PresenterFactory favouriteOffersFactory = new PresenterFactory(favouriteOffersView, appComponent.apiProvider, 2);
														DoubleCheck.provider(new PresenterBinding(presenterModule, favouriteOffersFactory, 3));

														// This is the only binding whose provider is read
														// later. DoubleCheck memoizes it, so its get()
														// builds one presenter.
														final Provider phoneView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
														final PresenterFactory phoneFactory = new PresenterFactory(phoneView, appComponent.apiProvider, 8);
														final Provider phonePresenterProvider = DoubleCheck.provider(new PresenterBinding(presenterModule, phoneFactory, 9));

														final Provider smsCodeView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
														final PresenterFactory smsCodeFactory = new PresenterFactory(smsCodeView, appComponent.apiProvider, 10);
														DoubleCheck.provider(new PresenterBinding(presenterModule, smsCodeFactory, 11));

														final Provider loginManuallyView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
														final PresenterFactory loginManuallyFactory = new PresenterFactory(loginManuallyView, appComponent.apiProvider, 3);
														DoubleCheck.provider(new PresenterBinding(presenterModule, loginManuallyFactory, 4));

														final Provider offerDetailView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
														final PresenterFactory offerDetailFactory = new PresenterFactory(offerDetailView, appComponent.apiProvider, 7);
														DoubleCheck.provider(new PresenterBinding(presenterModule, offerDetailFactory, 5));

														final Provider loginView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
														final PresenterFactory loginFactory = new PresenterFactory(loginView, appComponent.apiProvider, 4);
														DoubleCheck.provider(new PresenterBinding(presenterModule, loginFactory, 7));

														final Provider mapView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 1));
														final PresenterFactory mapFactory = new PresenterFactory(mapView, appComponent.apiProvider, 5);
														DoubleCheck.provider(new PresenterBinding(presenterModule, mapFactory, 6));

														final Provider termsView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 3));
														final PresenterFactory termsFactory = new PresenterFactory(termsView, appComponent.apiProvider, 11);
														DoubleCheck.provider(new PresenterBinding(presenterModule, termsFactory, 12));

																												// Unlike the other blocks, this factory takes only
																												// the apiProvider and no view provider.
																												final DependencyFactory offerListStateFactory = new DependencyFactory(appComponent.apiProvider, 0);
														DoubleCheck.provider(new PresenterBinding(presenterModule, offerListStateFactory, 8));

														final Provider newOfferView = DoubleCheck.provider(new ScreenViewFactory(presenterModule, 2));
														final PresenterFactory newOfferFactory = new PresenterFactory(newOfferView, appComponent.apiProvider, 6);
														DoubleCheck.provider(new PresenterBinding(presenterModule, newOfferFactory, 1));

														// The cast assumes the phone binding yields a
														// PhonePresenterImpl; any other type throws
														// ClassCastException.
														this.presenter = (PhonePresenterImpl) phonePresenterProvider.get();
														this.preferences = (SharedPreferences) appComponent.preferencesProvider.get();
														this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.status_bar));

														// Extras are copied into preferences before the
														// token check, so they are saved whether this screen
														// stays or forwards to OfferActivity.
														Bundle bundle2 = this.getIntent().getExtras();
														this.hasExtras = false;
														if (bundle2 != null) {
															this.hasExtras = true;
															String type = bundle2.getString("type", null);
															String value = bundle2.getString("value", null);
															String categoryName = bundle2.getString("category_name", "");
															boolean categoryFilter = bundle2.getBoolean("enable_filter", false);
															// A missing or empty type skips both branches, and
															// an unrecognised type stores nothing.
															if (!TextUtils.isEmpty(type)) {
																if (type.equals("NewOffersInCategory")) {
																	// value must be a decimal number, because
																	// Long.valueOf throws NumberFormatException on null
																	// or non-numeric text. A missing category_name is
																	// stored as the empty default.
																	this.preferences.edit().putLong("category_id", Long.valueOf(value)).apply();
																	this.preferences.edit().putString("category_name", categoryName).apply();
																	this.preferences.edit().putBoolean("category_day_filter", categoryFilter).apply();
																} else if (type.equals("SpecificOffer")) {
																	// commit writes the offer id synchronously and
																	// returns its success, unlike the asynchronous apply
																	// calls above.
																	this.preferences.edit().putString("ek_offer_id", value).commit();
																}
															}
														}

														// A stored ek_token sends the user straight to
														// OfferActivity and finishes this screen. Only
														// without a token does the presenter load pictures.
														String authToken = this.preferences.getString("ek_token", null);
														if (authToken != null) {
															final Intent intent = new Intent(this.getApplicationContext(), OfferActivity.class);
															if (this.hasExtras) {
																// NEW_TASK together with CLEAR_TASK starts
																// OfferActivity in a fresh task and drops every
																// activity of the old one.
																intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
															}
															this.startActivity(intent);
															// finish() does not end onCreate, so the setup below
															// still runs before the activity closes.
															this.finish();
														} else {
															PhonePresenterImpl phonePresenterImpl = this.presenter;
															// The previous pictures subscription is dropped
															// before reassignment, so repeated loads never run
															// twice. The work runs on the io scheduler and its
															// results arrive on the main thread.
															SubscriptionUtil.unsubscribe(phonePresenterImpl.picturesSubscription);
															phonePresenterImpl.picturesSubscription = phonePresenterImpl.api.getPictures().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(new PhoneCallback(phonePresenterImpl, 0), new PhoneCallback(phonePresenterImpl, 1));
														}

														this.pendingSmsNavigation = false;
														// The progress view is sized at 70 dp converted to
														// pixels for this device, and this activity is
														// passed as the AnimationCallback.
														this.progressAnimator = new ProgressAnimator(
															this.getApplicationContext(),
															this.progressContainer,
															ConfigHolder.dpToPx(
																this.getApplicationContext(),
																70),this);
														// This must follow the field assignments above,
														// because bindValidation throws NullPointerException
														// while either input is null.
														this.bindValidation();
														// Editor actions on the national ID field, such as
														// the keyboard's action key, go to
														// PhoneEditorActionListener.
														this.nationalIdInput.setOnEditorActionListener(new PhoneEditorActionListener(this));
														// ek_phone_auth is reset to false each time this
														// screen is created.
														this.preferences.edit().putBoolean("ek_phone_auth", false).apply();
														return;
													} else {missingViewId = R.id.phone_help_text;}
												} else {missingViewId = R.id.phone_help_row;}
											} else {missingViewId = R.id.phone_remember_checkbox;}
										} else {missingViewId = R.id.phone_scroll_view;}
									} else {missingViewId = R.id.phone_prefix;}
								} else {missingViewId = R.id.phone_number_input;}
							} else {missingViewId = R.id.phone_national_id_input;}
						} else {missingViewId = R.id.phone_national_id_label;}
					} else {missingViewId = R.id.phone_progress_container;}
				} else {missingViewId = R.id.phone_progress_image;}
			}
		}

		// getResourceName turns the numeric id into its full package:type/entry name for the
		// exception message.
		String missingId= inflatedView.getResources().getResourceName(missingViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The flag is cleared before starting the activity, so later resumes or onProgressFinished calls
	 * cannot open it twice. The phone text is passed as typed.
	 */
	public final void openSmsCode() {
		if (this.pendingSmsNavigation) {
			this.pendingSmsNavigation = false;
			final Intent intent = new Intent(this.getApplicationContext(), SmsCodeActivity.class);
			// The number is read from the field at the moment of navigation, so it is the current
			// text that is sent.
			intent.putExtra("phone_number", this.phoneInput.getText().toString());
			this.startActivity(intent);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		final PhonePresenterImpl phonePresenterImpl = this.presenter;
		// Only picturesSubscription is released here. The text subscriptions were already released
		// in onPause.
		SubscriptionUtil.unsubscribe(phonePresenterImpl.picturesSubscription);
	}

	@Override
	public final void attachBaseContext(final Context context) {
		// ViewPump wraps the base context so that its inflation interceptors apply to every view
		// this activity inflates.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
	}

	@Override
	public final void onProgressFinished() {
		// This re-enables the inputs. SMS navigation is skipped while AppState marks a screen
		// paused.
		this.progressImage.setVisibility(View.VISIBLE);
		this.progressContainer.setVisibility(View.GONE);
		this.submitButton.setEnabled(true);
		this.nationalIdInput.setEnabled(true);
		this.phoneInput.setEnabled(true);
		if (!AppState.instance.paused) {
			this.openSmsCode();
		}
	}

	@Override
	public final void stopLoading() {
		// Delegates to the animator built in onCreate; before onCreate the field is null.
		this.progressAnimator.stop();
	}

	@Override
	public final void showError(final int title, final int positiveButton, final int code, final String message) {
		// The flag is cleared before either early return, so any error cancels a pending SMS
		// navigation even when no dialog appears.
		this.pendingSmsNavigation = false;
		// A destroyed activity can no longer host the dialog fragment, so nothing more is done.
		if (this.isDestroyed()) {
			return;
		}
		// While a screen is flagged paused, no dialog appears and the inputs stay as they are.
		if (AppState.instance.paused) {
			return;
		}
		this.submitButton.setEnabled(true);
		this.nationalIdInput.setEnabled(true);
		this.phoneInput.setEnabled(true);
		// The dialog gets the caller's title, button, code and message and is added under the tag
		// error_dialog.
		MessageDialogFragment.newInstance(title, positiveButton, code, message).show(this.getSupportFragmentManager(), "error_dialog");
	}

}
