/*
 * Builds the registration information screen. onCreate inflates activity_register and checks that
 * each required child view exists. If one is absent it throws a NullPointerException naming the
 * first one missing; otherwise it keeps six of them in a RegisterBinding. The three links get
 * click listeners, the toolbar becomes the action bar without a title, and Glide loads the logo
 * from AppState.loginUrl. onPause and onResume set and clear the shared AppState.paused flag that
 * PhoneActivity reads.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;
import databinding.RegisterBinding;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import is.dorrezo.einkaklubburinn.R;
import state.AppState;
import app.ui.ConfigHolder;

public class RegisterActivity
	extends AppCompatActivity
{
	public Toolbar toolbar;
	public ImageView logoView;
	/**
	 * Built in onCreate; toolbar and logoView are copied from it once the content view is set.
	 */
	public RegisterBinding binding;

	@Override
	public final void attachBaseContext(final Context context) {
		// ViewPump wraps the base context so that its inflation interceptors apply to views
		// inflated by this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);

		View inflatedView = this.getLayoutInflater().inflate(R.layout.activity_register, null, false);
		// Holds the id of the view being looked up, so a failed lookup falls through to the throw
		// with it. For example, a missing toolbar leaves register_toolbar here.
		int missingViewId = R.id.register_logo;
		ImageView logoImage = ViewBindings.findChildViewById(inflatedView, R.id.register_logo);
		if (logoImage != null) {

			// The layout root must be a RelativeLayout, or this cast throws ClassCastException.
			RelativeLayout registerLayout = (RelativeLayout) inflatedView;
			ImageView logoFallbackImage = ViewBindings.findChildViewById(inflatedView, R.id.register_not_member_image);
			if (logoFallbackImage != null) {

				TextView textView = ViewBindings.findChildViewById(inflatedView, R.id.register_join_link);
				if (textView != null) {

					TextView registerText = ViewBindings.findChildViewById(inflatedView, R.id.register_title);
					if (registerText != null) {

						ScrollView scrollView = ViewBindings.findChildViewById(inflatedView, R.id.login_register_scroll_view);
						if (scrollView != null) {

							TextView registerText3 = ViewBindings.findChildViewById(inflatedView, R.id.register_benefits_text);
							if (registerText3 != null) {

								TextView registerText4 = ViewBindings.findChildViewById(inflatedView, R.id.register_terms_link);
								if (registerText4 != null) {

									TextView registerText5 = ViewBindings.findChildViewById(inflatedView, R.id.register_join_text);
									if (registerText5 != null) {

										TextView registerText6 = ViewBindings.findChildViewById(inflatedView, R.id.register_terms_label);
										if (registerText6 != null) {

											TextView registerText7 = ViewBindings.findChildViewById(inflatedView, R.id.register_wrong_number_text);
											if (registerText7 != null) {

												Toolbar registerToolbar = ViewBindings.findChildViewById(inflatedView, R.id.register_toolbar);
												if (registerToolbar != null) {

													TextView registerText8 = ViewBindings.findChildViewById(inflatedView, R.id.register_phone_link);
													if (registerText8 != null) {

														// Only six views are kept: the root, logo, join
														// link, terms link, toolbar and phone link. The
														// remaining lookups serve only to check that the
														// views are present.
														this.binding = new RegisterBinding(
															registerLayout,
															logoImage,
															textView,
															registerText4,
															registerToolbar,
															registerText8
														);

														// The content view is set only after every lookup
														// has succeeded, and the fields below are read from
														// the binding.
														this.setContentView(registerLayout);
														this.toolbar = this.binding.toolbar;
														this.logoView = this.binding.logoView;

														// secondLink and thirdLink share
														// RegisterTextClickListener and are told apart by
														// index 0 or 1, while firstLink has its own listener
														// type.
														this.binding.secondLink.setOnClickListener(new RegisterTextClickListener(this, 0));
														this.binding.firstLink.setOnClickListener(new RegisterLinkClickListener(this));
														this.binding.thirdLink.setOnClickListener(new RegisterTextClickListener(this, 1));
														// The status bar takes the same status_bar colour
														// resource that PhoneActivity uses.
														this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.status_bar));
														// The toolbar must be set before getSupportActionBar()
														// is used on the next line.
														this.setSupportActionBar(this.toolbar);
														this.getSupportActionBar().setDisplayShowTitleEnabled(false);
														// Glide loads AppState.loginUrl into the logo view
														// with the shared locked options.
														com.bumptech.glide.Glide.with(this).load(AppState.instance.loginUrl).apply(ConfigHolder.lockedOptions).into(this.logoView);

														return;

													} else {missingViewId = R.id.register_phone_link;}
												} else {missingViewId = R.id.register_toolbar;}
											} else {missingViewId = R.id.register_wrong_number_text;}
										} else {missingViewId = R.id.register_terms_label;}
									} else {missingViewId = R.id.register_join_text;}
								} else {missingViewId = R.id.register_terms_link;}
							} else {missingViewId = R.id.register_benefits_text;}
						} else {missingViewId = R.id.login_register_scroll_view;}
					} else {missingViewId = R.id.register_title;}
				} else {missingViewId = R.id.register_join_link;}
			} else {missingViewId = R.id.register_not_member_image;}
		}

		// getResourceName turns the numeric id into its full package:type/entry name for the
		// exception message.
		String missingId= inflatedView.getResources().getResourceName(missingViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onPause() {
		super.onPause();
		// While this screen is paused, paused is true. PhoneActivity then suppresses its error
		// dialog and SMS-code navigation.
		AppState.instance.paused = true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The flag is cleared before the screen view is reported, so PhoneActivity's error dialog
		// and SMS navigation are allowed again from here on.
		AppState.instance.paused = false;
		Analytics.sendScreenView(this.getApplicationContext(), "Register screen");
	}
}
