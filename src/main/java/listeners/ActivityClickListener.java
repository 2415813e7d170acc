package listeners;

import android.view.View;

import app.ui.ConfigHolder;

import is.dorrezo.einkaklubburinn.presentation.ui.activity.PhoneActivity;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.TermsActivity;

/**
 * A click listener for a screen's own views; kind picks which: 9 is PhoneActivity's logo, which
 * takes the focus off the inputs and puts the keyboard away; 10 is TermsActivity's back image,
 * which closes the screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ActivityClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // activity is cast according to kind. A kind paired with the wrong screen throws
        // ClassCastException.
        switch (this.kind) {
            case 9: {
                PhoneActivity phoneActivity = (PhoneActivity) this.activity;
                // The root takes the focus so no input keeps it while the keyboard goes away.
                phoneActivity.binding.root.requestFocus();
                ConfigHolder.hideKeyboard(phoneActivity);
                return;
            }
            // Every kind other than 9 finishes a TermsActivity.
            default:
                ((TermsActivity) this.activity).finish();
                return;
        }
    }
}
