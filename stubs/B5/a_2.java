// Stand-in for a library's unchecked wrapper of a checked exception (kind 11: the maps' RuntimeRemoteException).
package B5;
public class a_2 extends RuntimeException {
    public final int kind;

    public a_2(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
