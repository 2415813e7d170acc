// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the config values read.
package analytics;
public class ConfigValues {
    public static final ConfigValue backgroundOrder = new ConfigValue(Boolean.FALSE);
    public static final ConfigValue triggerUriMaxAge = new ConfigValue(0L);
}
