/*
 * Handles clicks on the login screen, choosing the action by the code given to the constructor.
 * Code 0 starts sign-in through the activity's own login button. Code 1 opens manual login and
 * code 2 opens the terms. Any other value opens the phone screen.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    /**
     * The same class serves several views, one instance per view, each built with its own action
     * code.
     */
    public LoginClickListener(LoginActivity loginActivity, int action) {
        this.action = action;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = this.activity;
                // Clears any pending offer navigation, then disables the buttons so the sign-in
                // cannot be triggered twice while running.
                loginActivity.pendingOfferNavigation = false;
                loginActivity.loginButton.performClick();
                loginActivity.setButtonsEnabled(false);
                return;
            case 1:
                Context context = this.activity;
                // Manual login is started from the application context, while the terms screen
                // below uses the activity itself.
                context.startActivity(new Intent(context.getApplicationContext(), LoginManuallyActivity.class));
                return;
            case 2:
                Context context2 = this.activity;
                context2.startActivity(new Intent(context2, TermsActivity.class));
                return;
            default:
                LoginActivity loginActivity2 = this.activity;
                loginActivity2.startActivity(new Intent(loginActivity2.getApplicationContext(), PhoneActivity.class));
                // Closing the login screen takes it off the back stack, so pressing back on the
                // phone screen does not return to it.
                loginActivity2.finish();
                return;
        }
    }
}
