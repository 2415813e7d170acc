// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the config bridge.
package analytics;
public class ConfigBridge {
    public ConfigProvider provider;
}
