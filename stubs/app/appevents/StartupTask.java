// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the app events start-up task.
package app.appevents;

public class StartupTask implements Runnable {
    /** Nothing to flush or upload here. */
    @Override
    public void run() {
    }
}
