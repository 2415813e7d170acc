package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

/**
 * The views of the toolbar layout included by the terms screen: the toolbar, its back image and
 * the frame centred on it.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final ImageView toolbarImage;
    public final FrameLayout toolbarFrame;

    /**
     * The views are stored as given. Unlike the screen bindings, this one keeps no root view.
     */
    public ToolbarBinding(Toolbar toolbar, ImageView toolbarImage, FrameLayout toolbarFrame) {
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.toolbarFrame = toolbarFrame;
    }
}
