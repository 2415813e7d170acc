package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The views of the register screen's layout (activity_register), as RegisterActivity looks them up.
 */
public final class RegisterBinding {
    public final RelativeLayout root;
    public final ImageView logoView;
    /**
     * Opens the club's registration page.
     */
    public final TextView firstLink;
    /**
     * Opens the terms.
     */
    public final TextView secondLink;
    public final Toolbar toolbar;
    /**
     * Goes back to the phone-number screen.
     */
    public final TextView thirdLink;

    /**
     * The toolbar sits between the second and third link in this order. firstLink, secondLink and
     * thirdLink are all TextViews, so a swap still compiles.
     */
    public RegisterBinding(RelativeLayout root, ImageView logoView, TextView firstLink, TextView secondLink,
            Toolbar toolbar, TextView thirdLink) {
        this.root = root;
        this.logoView = logoView;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.toolbar = toolbar;
        this.thirdLink = thirdLink;
    }
}
