package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of the phone-number screen's layout (activity_phone), as PhoneActivity looks them up.
 */
public final class PhoneBinding {
    /**
     * The layout's root; it takes the focus off the inputs when the keyboard is put away.
     */
    public final RelativeLayout root;
    public final ImageView logoView;
    public final Button submitButton;
    /**
     * Shown in place of the loading animation while nothing is loading.
     */
    public final ImageView progressImage;
    /**
     * Holds the loading animation.
     */
    public final FrameLayout progressContainer;
    /**
     * The national id (kennitala) field.
     */
    public final EditText nationalIdInput;
    public final EditText phoneInput;
    public final ScrollView scrollView;
    public final CheckBox rememberCheckBox;
    public final TextView helpText;

    /**
     * nationalIdInput comes before phoneInput. Both are EditTexts, so swapping them still compiles
     * and binds each field in the other's place.
     */
    public PhoneBinding(RelativeLayout root, ImageView logoView, Button submitButton, ImageView progressImage,
            FrameLayout progressContainer, EditText nationalIdInput, EditText phoneInput, ScrollView scrollView,
            CheckBox rememberCheckBox, TextView helpText) {
        // Nothing is checked here; a null view stays null until it is used.
        this.root = root;
        this.logoView = logoView;
        this.submitButton = submitButton;
        this.progressImage = progressImage;
        this.progressContainer = progressContainer;
        this.nationalIdInput = nationalIdInput;
        this.phoneInput = phoneInput;
        this.scrollView = scrollView;
        this.rememberCheckBox = rememberCheckBox;
        this.helpText = helpText;
    }
}
