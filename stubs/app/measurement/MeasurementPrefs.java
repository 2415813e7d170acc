// Stand-in for a preferences holder (Firebase / measurement) giving a SharedPreferences.
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

public class MeasurementPrefs {
    private final Context context;
    private final String name;

    public MeasurementPrefs(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, 0);
    }
}
