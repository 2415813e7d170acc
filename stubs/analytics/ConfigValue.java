// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a config value (its default).
package analytics;
public class ConfigValue {
    public final Object defaultValue;

    public ConfigValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
