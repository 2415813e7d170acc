package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.login.widget.LoginButton;

/**
 * The views of the sign-in choice screen's layout (activity_login), as LoginActivity looks them up.
 */
public final class LoginViewBinding {
    public final RelativeLayout root;
    public final ImageView logoView;
    /**
     * The Facebook sign-in row; a click on it clicks the Facebook button.
     */
    public final LinearLayout loginContainer;
    /**
     * The Facebook SDK's sign-in button, which the row above clicks.
     */
    public final LoginButton loginButton;
    /**
     * Shown in place of the loading animation while nothing is loading.
     */
    public final ImageView progressImage;
    /**
     * Holds the loading animation.
     */
    public final FrameLayout loadingOverlay;
    public final TextView emailLoginText;
    public final TextView helpText;
    public final Toolbar toolbar;
    public final TextView phoneLoginText;

    /**
     * Each view is stored as given and none is checked. emailLoginText, helpText and
     * phoneLoginText are all TextViews, so mixing up their order still compiles.
     */
    public LoginViewBinding(RelativeLayout root, ImageView logoView, LinearLayout loginContainer, LoginButton loginButton,
            ImageView progressImage, FrameLayout loadingOverlay, TextView emailLoginText, TextView helpText,
            Toolbar toolbar, TextView phoneLoginText) {
        this.root = root;
        this.logoView = logoView;
        this.loginContainer = loginContainer;
        this.loginButton = loginButton;
        this.progressImage = progressImage;
        this.loadingOverlay = loadingOverlay;
        this.emailLoginText = emailLoginText;
        this.helpText = helpText;
        this.toolbar = toolbar;
        this.phoneLoginText = phoneLoginText;
    }
}
