// Stand-in for the Google map renderer, which can't be had here (it needs Google Play services): the base of its delegate proxies. A call is a parcel handed straight to the delegate in this process (no binder transaction).
package mapsapi;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DelegateProxy implements IInterface {
    /** A new parcel for a call's arguments. */
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    /** Runs call code with the arguments in data (recycled here) and returns the reply, read from its start. */
    public Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            data.setDataPosition(0);
            onCall(code, data, reply);
            reply.setDataPosition(0);
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Runs call code with the arguments in data; the reply is dropped. */
    public void transactNoReply(int code, Parcel data) throws RemoteException {
        transact(code, data).recycle();
    }

    /** Does the work of call code. */
    protected abstract void onCall(int code, Parcel data, Parcel reply) throws RemoteException;

    /**
     * Null here, unlike a real proxy, which returns its remote binder.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }
}
