// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: TaskExecutors.
package tasks;

import executors.TaskExecutor;

public class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final TaskExecutor DEFAULT_EXECUTOR = new TaskExecutor();
}
