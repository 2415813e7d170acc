// Stand-in for Guava's SequentialExecutor.
package sequential;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SequentialExecutor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** 1 idle, 2 queuing, 3 queued, 4 running. */
    public int workerState = 1;
    public long workerRunCount;
}
