// Stand-in for play-services-base internals, which need Google Play services: a connection status (its code).
package playservices;
public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
