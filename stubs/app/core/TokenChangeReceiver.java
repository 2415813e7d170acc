// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: AccessTokenTracker's broadcast receiver.
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Its onReceive is empty, so unlike the SDK's receiver no token tracker ever hears of a change.
 */
public class TokenChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object tracker;

    public TokenChangeReceiver(int kind, Object tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    /** The token tracker gets the change; nothing else is tracked here. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
