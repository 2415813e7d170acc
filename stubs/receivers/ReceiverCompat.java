// Stand-in for ContextCompat.registerReceiver.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverCompat {
    /** flags: 2 = RECEIVER_NOT_EXPORTED, 4 = RECEIVER_EXPORTED (API 33+). */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Other flags count as exported; ContextCompat throws without exactly one.
            return context.registerReceiver(receiver, filter, flags == 2 ? Context.RECEIVER_NOT_EXPORTED : Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
