// Stand-in for a ThreadFactory for named background threads.
package app.threads;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
