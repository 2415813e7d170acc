// Stand-in for a library's unchecked wrapper of a checked exception (kind 11: the maps' RuntimeRemoteException).
package errors;
public class WrappedException extends RuntimeException {
    public final int kind;

    public WrappedException(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
