// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a task queued on the service Connector (session info and a bundle); it sends nothing.
package measurement;

import android.os.Bundle;

public class ServiceTask implements Runnable {
    public final Connector connector;
    public final SessionInfo session;
    public final Bundle bundle;
    public final int kind;

    public ServiceTask(Connector connector, SessionInfo session, Bundle bundle, int kind) {
        this.connector = connector;
        this.session = session;
        this.bundle = bundle;
        this.kind = kind;
    }

    /** Nothing to send here. */
    @Override
    public void run() {
    }
}
