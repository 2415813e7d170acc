// Stand-in for play-services-base internals, which need Google Play services: a connection request and its status listener.
package gmsapi;
public class ConnectionRequest {
    public Listener listener;

    /** Told the connection status. */
    public interface Listener {
        void report(playservices.ConnectionStatus status);
    }
}
