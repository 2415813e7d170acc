// Stand-in for one class merged from several small library holders: cloud-messaging's Messenger wrapper, Guava's
// MoreObjects.ToStringHelper.ValueHolder (value, next), library.Wrapper's context holder, the map request holder
// (value = the map controller) and the holder whose value a merged result callback null-checks.
package holders;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public class ValueHolder {
    public final Messenger messenger;
    /** Value holder form: the value and the next holder. */
    public Object value;
    public Object next;

    /** Messenger form over a connected binder. */
    public ValueHolder(IBinder binder) throws RemoteException {
        if (binder == null) {
            throw new RemoteException("Null binder");
        }
        this.messenger = new Messenger(binder);
    }

    /** Context form (the Wrapper copy's kind 8): holds the context; no service is bound. */
    public ValueHolder(android.content.Context context, int kind) {
        this.messenger = null;
        this.value = context;
    }

    /** Value holder form (Guava's MoreObjects.ToStringHelper.ValueHolder). */
    public ValueHolder(int kind, boolean unused) {
        this.messenger = null;
    }
}
