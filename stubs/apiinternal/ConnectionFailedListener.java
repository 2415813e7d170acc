// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: the connection-failed callback a state holder reports to.
package apiinternal;

import com.google.android.gms.common.ConnectionResult;
public interface ConnectionFailedListener {
    void r(ConnectionResult result);
}
