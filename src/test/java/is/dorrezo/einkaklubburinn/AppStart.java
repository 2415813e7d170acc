/*
 * Drives a Robolectric run of the app's start-up: it finds the launcher activity through the
 * package manager, sets it up, and pumps the main looper. If that activity started another one, it
 * builds that activity too. The screen built last is then walked twice, depth first from its decor
 * view: print lists the visible text views, and draw paints the visible views into an image the
 * size of the decor view.
 */
package is.dorrezo.einkaklubburinn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app as Android would, against the API server stand-in at BuildConfig.API_URL (the
 * README's server command): the manifest's Application, then its launcher activity. Prints what
 * the first screen holds and saves a picture of it to target/app-start.png (each view's box, its
 * background colour and its text, as laid out). Run by the README's start command, not with the
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the run follows whichever
        // activity the manifest names.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 100 rounds of idling the main looper with 30 ms pauses, about three seconds, give
        // background work such as server replies time to post its results to the main thread.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        Activity shown = activity;
        // Only the next started activity is built, one step deep, and it takes the launcher's
        // place as the screen shown.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Started: " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 100; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName() + " (" + shown.getTitle() + ")");
        print(root);
        // The image takes the decor view's laid-out size; a width or height of zero would make
        // BufferedImage throw.
        BufferedImage picture = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, root.getWidth(), root.getHeight());
        draw(root, graphics);
        File file = new File("target/app-start.png");
        ImageIO.write(picture, "png", file);
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    static void draw(View view, Graphics2D graphics) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        // Window coordinates place each child at its absolute spot in the image, not relative to
        // its parent.
        view.getLocationInWindow(at);
        if (view.getBackground() instanceof ColorDrawable) {
            // The true flag keeps the alpha byte of Android's ARGB colour int.
            graphics.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            graphics.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        graphics.setColor(Color.LIGHT_GRAY);
        // The outline is drawn one pixel inside the view's box, hence the minus one.
        graphics.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text draws the hint in grey instead; String.valueOf turns a missing hint
            // into "null".
            boolean hint = text.getText().length() == 0;
            graphics.setColor(hint ? Color.GRAY : new Color(text.getCurrentTextColor()));
            // The baseline sits 5 pixels below the vertical middle; for example, a 40 pixel tall
            // view at y 100 gets its text at y 125.
            graphics.drawString(String.valueOf(hint ? text.getHint() : text.getText()), at[0] + 4, at[1] + view.getHeight() / 2 + 5);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                draw(group.getChildAt(i), graphics);
            }
        }
    }

    static void print(View view) {
        // Views that are not visible are skipped together with all their children, as in draw.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "hint: " + text.getHint();
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
