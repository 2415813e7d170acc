// Stand-in for play-services' result delivery.
package results;

import work.PendingWork;

public class ResultHolder {
    public Object result;

    public static void deliver(ResultHolder holder, PendingWork work) {
        holder.result = work.result;
    }
}
