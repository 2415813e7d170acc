// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the TCF preference listener.
package measurement;

import android.content.SharedPreferences;

public class TcfPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Events events;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (events != null) {
            events.updateTcf();
        }
    }
}
