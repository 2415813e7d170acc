// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a clock holder.
package analytics;
public class ClockHolder {
    public Object clock;
}
