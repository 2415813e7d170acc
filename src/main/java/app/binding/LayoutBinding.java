package app.binding;

import android.view.View;

/**
 * The views of one inflated layout.
 */
public interface LayoutBinding {
    /**
     * The outermost view of the layout, the one added to a parent.
     */
    View getRoot();
}
