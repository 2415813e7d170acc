// Stand-in for Okio's OutputStreamSink / AsyncTimeout sink.
package bytestreams;

import java.io.IOException;
import java.io.OutputStream;
import timeout.SocketTimeout;

public class TimeoutSink {
    public final Object timeout;
    public final int kind;
    private final OutputStream output;
    private final TimeoutSink downstream;

    public TimeoutSink(OutputStream output, int kind, Object timeout) {
        this.output = output;
        this.downstream = null;
        this.kind = kind;
        this.timeout = timeout;
    }

    /** Wraps another sink under the timeout. */
    public TimeoutSink(SocketTimeout timeout, int kind, TimeoutSink downstream) {
        this.output = null;
        this.downstream = downstream;
        this.kind = kind;
        this.timeout = timeout;
    }

    /**
     * The timeout is never applied in this stub, unlike Okio, which checks it before each write.
     */
    public void write(byte[] source, int offset, int count) throws IOException {
        if (downstream != null) {
            downstream.write(source, offset, count);
        } else {
            output.write(source, offset, count);
        }
    }

    public void close() throws IOException {
        if (downstream != null) {
            downstream.close();
        } else {
            output.close();
        }
    }
}
