// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the config (not restricted; flags read their defaults).
package analytics;
public class Config {
    public boolean isRestricted() {
        return false;
    }

    public boolean getFlag(Object app, ConfigValue value) {
        return (Boolean) value.get(null);
    }
}
