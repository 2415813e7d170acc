// Stand-in for the Google map renderer, which can't be had here (it needs Google Play services): the wrapper that hands one of the map's listeners (marker click, info-window click, camera idle) to the delegate.
package c2;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class f_2 extends Binder implements IInterface {
    public final Object listener;

    public f_2(Object listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
