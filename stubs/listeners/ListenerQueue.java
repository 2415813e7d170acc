// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: the listener queue.
package listeners;

import java.util.ArrayDeque;
import tasks.ListenerEntry;

public class ListenerQueue {
    private final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

    public synchronized void add(ListenerEntry entry) {
        entries.add(entry);
    }

    public synchronized ListenerEntry poll() {
        return entries.poll();
    }
}
