// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the deactivate-app event task; sends nothing.
package A4;

import f1.j_2;

public class a_2 implements Runnable {
    public final j_2 logger;
    public final long time;

    public a_2(j_2 logger, long time) {
        this.logger = logger;
        this.time = time;
    }

    @Override
    public void run() {
    }
}
