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
import state.AppState;
import app.ui.ConfigHolder;

/**
 * The register screen. Its link views get click listeners, and the logo is loaded from AppState.
 */
public class RegisterActivity
	extends AppCompatActivity
{
	public Toolbar toolbar;
	public ImageView logoView;
	public RegisterBinding binding;

	@Override
	public final void attachBaseContext(final Context context) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);

		View inflatedView = this.getLayoutInflater().inflate(2131427365, null, false);
		// This holds the ID of the first view whose lookup failed. Each nested else overwrites it,
		// so the exception names that view.
		int missingViewId = 2131231225;
		ImageView logoImage = ViewBindings.findChildViewById(inflatedView, 2131231225);
		if (logoImage != null) {

			// The root is cast without a lookup, so the layout root must be a RelativeLayout.
			RelativeLayout registerLayout = (RelativeLayout) inflatedView;
			ImageView logoFallbackImage = ViewBindings.findChildViewById(inflatedView, 2131231227);
			if (logoFallbackImage != null) {

				TextView textView = ViewBindings.findChildViewById(inflatedView, 2131231228);
				if (textView != null) {

					TextView registerText = ViewBindings.findChildViewById(inflatedView, 2131231229);
					if (registerText != null) {

						ScrollView scrollView = ViewBindings.findChildViewById(inflatedView, 2131231230);
						if (scrollView != null) {

							TextView registerText3 = ViewBindings.findChildViewById(inflatedView, 2131231231);
							if (registerText3 != null) {

								TextView registerText4 = ViewBindings.findChildViewById(inflatedView, 2131231232);
								if (registerText4 != null) {

									TextView registerText5 = ViewBindings.findChildViewById(inflatedView, 2131231233);
									if (registerText5 != null) {

										TextView registerText6 = ViewBindings.findChildViewById(inflatedView, 2131231234);
										if (registerText6 != null) {

											TextView registerText7 = ViewBindings.findChildViewById(inflatedView, 2131231235);
											if (registerText7 != null) {

												Toolbar registerToolbar = ViewBindings.findChildViewById(inflatedView, 2131231236);
												if (registerToolbar != null) {

													TextView registerText8 = ViewBindings.findChildViewById(inflatedView, 2131231237);
													if (registerText8 != null) {

														// Only some of the looked-up views enter the
														// binding. The rest are checked for presence only.
														this.binding = new RegisterBinding(
															registerLayout,
															logoImage,
															textView,
															registerText4,
															registerToolbar,
															registerText8
														);

														this.setContentView(registerLayout);
														this.toolbar = this.binding.toolbar;
														this.logoView = this.binding.logoView;

														// The second and third links share one listener
														// type, told apart by index 0 and 1.
														this.binding.secondLink.setOnClickListener(new RegisterTextClickListener(this, 0));
														this.binding.firstLink.setOnClickListener(new RegisterLinkClickListener(this));
														this.binding.thirdLink.setOnClickListener(new RegisterTextClickListener(this, 1));
														this.getWindow().setStatusBarColor(this.getResources().getColor(2131034167));
														// The toolbar must be set before getSupportActionBar()
														// is used on the next line.
														this.setSupportActionBar(this.toolbar);
														this.getSupportActionBar().setDisplayShowTitleEnabled(false);
														// Glide loads AppState.loginUrl into the logo view
														// with the shared locked options.
														com.bumptech.glide.Glide.with(this).load(AppState.instance.loginUrl).apply(ConfigHolder.lockedOptions).into(this.logoView);

														return;

													} else {missingViewId = 2131231237;}
												} else {missingViewId = 2131231236;}
											} else {missingViewId = 2131231235;}
										} else {missingViewId = 2131231234;}
									} else {missingViewId = 2131231233;}
								} else {missingViewId = 2131231232;}
							} else {missingViewId = 2131231231;}
						} else {missingViewId = 2131231230;}
					} else {missingViewId = 2131231229;}
				} else {missingViewId = 2131231228;}
			} else {missingViewId = 2131231227;}
		}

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
		// This is reset on resume, so PhoneActivity's checks see false while this screen is in
		// front.
		AppState.instance.paused = false;
		Analytics.sendScreenView(this.getApplicationContext(), "Register screen");
	}
}
