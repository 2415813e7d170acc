/*
 * On any editor action, whatever its id or key event, moves focus to the screen's root view and
 * hides the keyboard.
 */
package is.dorrezo.einkaklubburinn.presentation.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.ConfigHolder;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneActivity activity;

    public PhoneEditorActionListener(PhoneActivity phoneActivity) {
        this.activity = phoneActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PhoneActivity phoneActivity = this.activity;
        phoneActivity.binding.root.requestFocus();
        ConfigHolder.hideKeyboard(phoneActivity);
        // Returning true marks the action as handled, so the editor's default action for the IME
        // button does not run.
        return true;
    }
}
