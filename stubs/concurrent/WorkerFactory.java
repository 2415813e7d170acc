// Stand-in for OkHttp's thread factory (Util.threadFactory), as the task runner copy takes it: named daemon threads.
package concurrent;
public class WorkerFactory implements java.util.concurrent.ThreadFactory {
    private final String name;

    public WorkerFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
