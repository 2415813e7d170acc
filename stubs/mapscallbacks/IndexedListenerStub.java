// Stand-in for a map callback binder (holds its request and index).
package mapscallbacks;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class IndexedListenerStub extends Binder implements IInterface {
    public final Object request;
    public final int index;

    public IndexedListenerStub(Object request, int index) {
        this.request = request;
        this.index = index;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
