package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * The views of the manual sign-in screen's layout (activity_login_manually), as LoginManuallyActivity looks
 * them up.
 */
public final class LoginManuallyBinding {
    /**
     * The root view of the layout.
     */
    public final RelativeLayout root;
    public final ImageView logoImage;
    /**
     * The e-mail field.
     */
    public final EditText emailField;
    /**
     * Shown in place of the loading animation while nothing is loading.
     */
    public final ImageView statusImage;
    /**
     * Holds the loading animation.
     */
    public final FrameLayout loadingContainer;
    public final EditText usernameField;
    public final Button loginButton;
    public final Toolbar toolbar;

    /**
     * emailField comes before usernameField, with the status image and the loading container
     * between them. Both are EditTexts, so swapping them still compiles.
     */
    public LoginManuallyBinding(RelativeLayout root, ImageView logoImage, EditText emailField, ImageView statusImage,
            FrameLayout loadingContainer, EditText usernameField, Button loginButton, Toolbar toolbar) {
        this.root = root;
        this.logoImage = logoImage;
        this.emailField = emailField;
        this.statusImage = statusImage;
        this.loadingContainer = loadingContainer;
        this.usernameField = usernameField;
        this.loginButton = loginButton;
        this.toolbar = toolbar;
    }
}
