// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a boolean preference.
package analytics;
public class BooleanSetting {
    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
