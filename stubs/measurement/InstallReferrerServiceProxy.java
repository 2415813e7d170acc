// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the binder proxy of the install referrer service.
package measurement;

import android.os.IBinder;
import binder.BinderProxy;

public class InstallReferrerServiceProxy extends BinderProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
