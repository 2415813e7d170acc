package is.dorrezo.einkaklubburinn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import apiserver.ApiServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.fail;

/**
 * The app under Robolectric against the API server stand-in, which runs in this JVM on a free
 * port that BuildConfig.API_URL is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static ApiServer server;

    @Before
    public void startServer() {
        // The server starts once for all test classes in the JVM, and the lock guards that check.
        synchronized (AppTestCase.class) {
            if (server == null) {
                // Port 0 lets the server take any free port; the real port is read back for the
                // address.
                server = ApiServer.start(0, null);
                // The address has to be in place before the app builds its requests.
                System.setProperty("api.url", "http://localhost:" + server.port() + "/");
            }
        }
    }

    protected static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the condition holds: the app's requests answer on other threads
     * and post their results to it.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds in all, polling every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here once the time is up.
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Class<?> nextActivity(Activity activity) {
        android.content.Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started or when the intent names no component.
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
