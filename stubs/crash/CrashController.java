// Stand-in for Firebase Crashlytics' controller, as the breadcrumb copy calls it: a worker and the log it writes (kept in memory, nothing uploaded).
package crash;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
public class CrashController {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public void writeToLog(long timestamp, String message) {
        // Unbounded here; Crashlytics caps its log at 64 KB.
        log.add(timestamp + " " + message);
    }
}
