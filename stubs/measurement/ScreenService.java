// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the measurement service's screen call.
package measurement;

import android.os.RemoteException;

public interface ScreenService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
