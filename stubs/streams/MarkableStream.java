// Stand-in for Glide internals the library copies use under their own names: RecyclableBufferedInputStream.
package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;
import pools.BufferPool;

public class MarkableStream extends BufferedInputStream {
    public final BufferPool pool;

    public MarkableStream(InputStream stream, BufferPool pool) {
        // Allocates its own buffer; Glide takes this buffer from the pool.
        super(stream, 64 * 1024);
        this.pool = pool;
    }
}
