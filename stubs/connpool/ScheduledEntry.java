// Stand-in for RxJava's cached-scheduler entry (its expiry).
package connpool;
public class ScheduledEntry {
    public long deadlineNanos;
}
