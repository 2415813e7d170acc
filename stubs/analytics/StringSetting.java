// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a string preference.
package analytics;
public class StringSetting {
    private String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
