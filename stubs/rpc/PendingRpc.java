// Stand-in for cloud-messaging's pending Rpc call: it fails once.
package rpc;
public class PendingRpc {
    public Exception failure;

    public synchronized boolean tryFail(Exception cause) {
        if (failure != null) {
            return false;
        }
        failure = cause;
        return true;
    }
}
