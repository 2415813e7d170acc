// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the config provider.
package analytics;
public class ConfigProvider {
}
