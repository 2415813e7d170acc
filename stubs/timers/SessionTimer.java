// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the session timer.
package timers;
public class SessionTimer {
    public Object scheduler;

    public void update(boolean foreground, boolean force, long elapsedTime) {
    }
}
