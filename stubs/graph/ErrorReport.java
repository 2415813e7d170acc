// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the SDK error report (instrumentation); reports nothing.
package graph;

import android.util.Log;

public class ErrorReport {
    /** The SDK's own error report: only logged here. */
    public ErrorReport(Throwable error) {
        Log.w("FacebookSDK", "Error report", error);
    }
}
