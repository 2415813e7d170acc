// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): a screen (id, name, class name).
package measurement;

public class ScreenInfo {
    public long id;
    public String name;
    public String className;
}
