// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the app-backgrounded event.
package analytics;
public class BackgroundEvent {
    public wrappers.ComponentHolder holder;
    public long elapsedTime;
    public Long timestamp;
}
