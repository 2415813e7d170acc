// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): the session preferences.
package analytics;
public class SessionPrefs {
    public final BooleanSetting backgroundFlag = new BooleanSetting();
}
