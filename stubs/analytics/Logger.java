// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the logger (logs nothing).
package analytics;
public class Logger {
    public final Channel verbose = new Channel();
    public final Channel debug = new Channel();
    public final Channel info = new Channel();
    public final Channel warning = new Channel();
    public final Channel error = new Channel();

    public boolean isLoggable(int level) {
        return false;
    }

    /** One log level. */
    public static class Channel {
        public void log(String message) {
        }

        public void logMessage(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(String message, Object first, Object second) {
        }
    }
}
