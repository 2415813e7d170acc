package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The views of the SMS code screen's layout (activity_sms_code), as SmsCodeActivity looks them up.
 */
public final class ActivitySmsCodeBinding {
    /**
     * The root view of the layout.
     */
    public final RelativeLayout root;
    public final ImageView logoImage;
    public final Button submitButton;
    /**
     * Shown in place of the loading animation while nothing is loading.
     */
    public final ImageView doneImage;
    /**
     * Holds the loading animation.
     */
    public final FrameLayout progressView;
    /**
     * The field the received SMS code is typed into.
     */
    public final EditText codeInput;
    /**
     * Tells which number the code was sent to.
     */
    public final TextView phoneText;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    /**
     * Each view is stored as given and none is checked, so a null argument stays null until the
     * screen uses that field.
     */
    public ActivitySmsCodeBinding(RelativeLayout root, ImageView logoImage, Button submitButton, ImageView doneImage,
            FrameLayout progressView, EditText codeInput, TextView phoneText, ScrollView scrollView, Toolbar toolbar) {
        this.root = root;
        this.logoImage = logoImage;
        this.submitButton = submitButton;
        this.doneImage = doneImage;
        this.progressView = progressView;
        this.codeInput = codeInput;
        this.phoneText = phoneText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
