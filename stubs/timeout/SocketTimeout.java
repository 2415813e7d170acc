// Stand-in for Okio's socket AsyncTimeout.
package timeout;

import java.net.Socket;

public class SocketTimeout {
    public final int kind;
    public final Socket socket;

    public SocketTimeout(int kind, Socket socket) {
        this.kind = kind;
        this.socket = socket;
    }
}
