// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the trigger broadcast receiver.
package triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import measurement.MeasurementApp;

public class TriggerReceiver extends BroadcastReceiver {
    public final MeasurementApp app;

    public TriggerReceiver(MeasurementApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
