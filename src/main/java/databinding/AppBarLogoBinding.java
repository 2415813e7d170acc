/*
 * Binds the app_bar_logo layout's views. bind looks up each id in a fixed order, and each lookup
 * runs only after the one before it found its view. Only when all six are found does it return a
 * binding. The root itself is kept as a plain View, not cast.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.einkaklubburinn.R;

/**
 * The views of the app bar layout (app_bar_logo) the signed-in screens include: the toolbar with
 * the logo in its middle. logoContainer holds the logo (logoImage) and, while something loads,
 * its animation (loadingView); refreshButton is the button beside it.
 */
public final class AppBarLogoBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final FrameLayout logoContainer;
    public final ImageView logoImage;
    public final FrameLayout loadingView;
    public final View refreshButton;
    public final View headerView;

    public AppBarLogoBinding(View rootView, Toolbar toolbar, FrameLayout logoContainer, ImageView logoImage,
            FrameLayout loadingView, View refreshButton, View headerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.logoContainer = logoContainer;
        this.logoImage = logoImage;
        this.loadingView = loadingView;
        this.refreshButton = refreshButton;
        this.headerView = headerView;
    }

    /**
     * id always holds the id being searched, because it is set just before each lookup. The single
     * throw at the end can therefore name whichever view was missing.
     */
    public static AppBarLogoBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.logo_container;
            FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoContainer != null) {
                id = R.id.logo_image;
                ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    // The loadingView field comes from the logo_progress id.
                    id = R.id.logo_progress;
                    FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        // The refreshButton field comes from the logo_button id.
                        id = R.id.logo_button;
                        View refreshButton = ViewBindings.findChildViewById(rootView, id);
                        if (refreshButton != null) {
                            id = R.id.header_view;
                            View headerView = ViewBindings.findChildViewById(rootView, id);
                            if (headerView != null) {
                                return new AppBarLogoBinding(rootView, toolbar, logoContainer, logoImage, loadingView,
                                        refreshButton, headerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id is then that lookup's id. For example, if
        // logo_image is missing, the message names it and logo_progress, logo_button and
        // header_view are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
