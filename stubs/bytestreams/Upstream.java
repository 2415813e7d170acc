// Stand-in for Okio's Source.
package bytestreams;

import java.io.IOException;

public interface Upstream {
    long read(byte[] sink, int offset, int count) throws IOException;

    void close() throws IOException;
}
