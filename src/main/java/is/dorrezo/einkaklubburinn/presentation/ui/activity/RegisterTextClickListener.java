package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * RegisterActivity's second and third links; kind picks which: 0 opens the terms, 1 goes back to
 * the phone-number screen (to try another number) as the only screen of a new task.
 */
public final class RegisterTextClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final int kind;

    public RegisterTextClickListener(RegisterActivity registerActivity, int kind) {
        this.activity = registerActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, TermsActivity.class));
                return;
            default: {
                // The application context is enough here because the intent starts a new task.
                Intent intent = new Intent(activity.getApplicationContext(), PhoneActivity.class);
                // CLEAR_TASK empties the whole back stack, so Back from the phone screen can't
                // return to registration.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // The register screen is closed too, so it isn't left behind the new task.
                activity.finish();
                return;
            }
        }
    }
}
