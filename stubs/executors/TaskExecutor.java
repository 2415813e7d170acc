// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: the main-thread executor.
package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
