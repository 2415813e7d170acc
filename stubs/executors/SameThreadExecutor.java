// Stand-in for a direct executor (runs on the calling thread).
package executors;

import java.util.concurrent.Executor;

public class SameThreadExecutor implements Executor {
    public static final SameThreadExecutor INSTANCE = new SameThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
