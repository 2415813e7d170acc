// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the bundle receiver the session id is sent to.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void receive(Bundle result) throws RemoteException;
}
