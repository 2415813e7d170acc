// Stand-in for play-services-tasks' task under the name a merged copy uses: the stand-in task of tasks.Task, read as e() exception, d canceled, f() result.
package l2;
public class o_2 extends tasks.Task {
    public boolean d;

    @Override
    public synchronized void setCanceled() {
        d = true;
        super.setCanceled();
    }

    public Exception e() {
        return exception;
    }

    public Object f() {
        return result;
    }
}
