// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a long preference.
package analytics;
public class LongSetting {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
