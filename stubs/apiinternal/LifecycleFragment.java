// Stand-in for Google Play services' SupportLifecycleFragmentImpl: a headless fragment that passes its activity's
// start and stop on to the helpers registered with it.
package apiinternal;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Headless fragment that drives the auto-managed location clients of its activity.
 */
public class LifecycleFragment extends Fragment {

    /** The fragment of each activity, both held weakly. */
    public static final WeakHashMap<Object, WeakReference<LifecycleFragment>> fragmentsByActivity = new WeakHashMap<>();

    public final Map<String, AutoManageHelper> callbacks = new ArrayMap<>();

    /** The helper registered under tag, or null. */
    public <T> T getOrNull(Class<T> type, String tag) {
        return type.cast(callbacks.get(tag));
    }

    /** Registers a helper; a fragment already started starts it too. */
    public void addCallback(String tag, AutoManageHelper callback) {
        // A tag already in use replaces its helper here, while Play services' lifecycle fragment
        // throws IllegalArgumentException for it.
        callbacks.put(tag, callback);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            new Handler(Looper.getMainLooper()).post(callback::onStart);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (AutoManageHelper callback : new ArrayList<>(callbacks.values())) {
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (AutoManageHelper callback : new ArrayList<>(callbacks.values())) {
            callback.onStop();
        }
    }
}
