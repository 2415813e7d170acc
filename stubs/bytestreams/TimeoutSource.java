// Stand-in for Okio's InputStreamSource / AsyncTimeout source.
package bytestreams;

import java.io.IOException;
import java.io.InputStream;
import timeout.SocketTimeout;

public class TimeoutSource implements Upstream {
    public final Object timeout;
    private final InputStream input;
    private final Upstream upstream;

    public TimeoutSource(InputStream input, Object timeout) {
        this.input = input;
        this.upstream = null;
        this.timeout = timeout;
    }

    /** Wraps another source under the timeout. */
    public TimeoutSource(SocketTimeout timeout, Upstream upstream) {
        this.input = null;
        this.upstream = upstream;
        this.timeout = timeout;
    }

    /**
     * The timeout is never enforced here, unlike Okio's sources.
     */
    @Override
    public long read(byte[] sink, int offset, int count) throws IOException {
        if (upstream != null) {
            return upstream.read(sink, offset, count);
        }
        return input.read(sink, offset, count);
    }

    @Override
    public void close() throws IOException {
        if (upstream != null) {
            upstream.close();
        } else {
            input.close();
        }
    }
}
