// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: ConnectionResult (u is success).
package F1;
public class b_2 {
    public static final b_2 u = new b_2(0);
    public final int code;

    public b_2(int code) {
        this.code = code;
    }

    /** Whether it carries a resolution: never here. */
    public boolean d() {
        return false;
    }
}
