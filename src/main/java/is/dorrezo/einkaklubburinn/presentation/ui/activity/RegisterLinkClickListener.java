package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import state.AppState;

/**
 * RegisterActivity's first link: opens the club's registration page (the address the SMS code
 * check gave) in the browser.
 */
public final class RegisterLinkClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterLinkClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // registrationUrl must be set before this tap. With no app to view the address,
        // startActivity throws ActivityNotFoundException.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.instance.registrationUrl)));
    }
}
