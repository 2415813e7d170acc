// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): start-up options.
package workconfig;
public class StartupOptions {
}
