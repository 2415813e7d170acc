// Stand-in for a map callback binder (holds its request, or the listener the map renderer calls back).
package mapscallbacks;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ListenerStub extends Binder implements IInterface {
    public final Object request;

    public ListenerStub(Object request) {
        this.request = request;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
