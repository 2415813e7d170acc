package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

/**
 * The parts of a marker icon: a label view in a padded container with a background; textView is
 * the view a cluster's count is written to.
 */
public final class IconFactory {
    public final Context context;
    public final ViewGroup container;
    /**
     * Not set by the constructor; it stays null until something assigns it.
     */
    public TextView textView;

    /**
     * @param padding the container's padding, in dp
     */
    public IconFactory(Context context, int padding) {
        this.context = context;
        RotationLayout layout = new RotationLayout(context);
        // Converts dp to pixels, truncating the result: 10 dp at density 2.75 gives 27 px, not
        // 27.5.
        int px = (int) (padding * context.getResources().getDisplayMetrics().density);
        layout.setPadding(px, px, px, px);
        this.container = layout;
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }
}
