// Stand-in for Firebase Crashlytics' log-write task, as the breadcrumb copy submits it: writes one message to the controller's log.
package crash;
public class LogWriteTask implements Runnable {
    private final CrashController controller;
    private final long timestamp;
    private final String message;

    public LogWriteTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(timestamp, message);
    }
}
