/*
 * Holds shared UI helpers: preset Glide request options, hiding the soft keyboard, converting dp
 * to pixels and placing a view relative to the horizontal centre of the screen.
 */
package app.ui;

import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ConfigHolder {
    /**
     * lockedOptions centre-crops and turns off GIF animation. It is locked, so Glide rejects any
     * later change to this shared instance.
     */
    public static final RequestOptions
            lockedOptions = new RequestOptions()
            .centerCrop()
            .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
            .lock(),
            circleCropOptions = new RequestOptions()
                    .circleCrop(),
            centerCropOptions = new RequestOptions()
                    .centerCrop();

    public static void hideKeyboard(AppCompatActivity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no view has focus there is no window token to use, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales dp by densityDpi divided by 160 and truncates the result. For example, 71 dp at
        // 480 dpi becomes 71 × 3 = 213 px.
        return (int) ((float) dp * ((float) displayMetrics.densityDpi / 160f));
    }

    public static void setCenteredMargin(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The margin start is half the real screen width minus 71 dp. For example, 1080 px wide at
        // 480 dpi gives 540 − 213 = 327 px.
        p.setMarginStart(width / 2 - dpToPx(context, 71));
        view.setLayoutParams(p);
    }
}
