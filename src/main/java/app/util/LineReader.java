package app.util;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream inputStream;
    public final Charset charset;

    //End index of the valid data in the buffer
    public int limit;

    //Current position
    public int pos;

    public byte[] buffer;

    public LineReader(FileInputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException("charset == null");
        }
        // Only the charset equal to DiskLruCacheUtil.CHARSET is accepted. Any other throws, even
        // if the platform supports it.
        if (!charset.equals(DiskLruCacheUtil.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Reads the next line from this file. Lines must end with LF ({@code "\n"}) or CR LF
     * ({@code "\r\n"}) and this end-of-line marker is not included in the result.
     *
     * @throws EOFException if the end of the file is reached before the end of the line.
     */
    public String readLine() throws IOException {
        // Locking on the stream keeps readLine and close from interleaving, so buffer cannot
        // become null mid-read.
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            //Fill buffer
            if (pos >= limit) {
                int length = buffer.length;
                int read = inputStream.read(buffer, 0, length);
                if (read == -1) {
                    // Reaching end of stream throws, whether at the start of a line or partway
                    // through. The partial line is discarded.
                    throw new EOFException();
                }
                pos = 0;
                limit = read;
            }

            //Look for the line end in the buffered data
            for (int end = pos; end != limit; ++end) {
                if (buffer[end] == '\n') {
                    // A CR is stripped only when it lies inside this line. A CR left in an earlier
                    // chunk is handled by LineBuffer.toString.
                    int lineEnd = (end != pos && buffer[end - 1] == '\r') ? end - 1 : end;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    // LF is a valid line terminator, i.e. "\r\n" is identical to "\n".
                    pos = end + 1;
                    return res;
                }
            }

            // This is the slow path, taken when the line crosses a buffer boundary. The output
            // gets 80 bytes of spare room beyond the leftover data.
            LineBuffer out = new LineBuffer(this, (limit - pos) + 80); {
                while (true) {
                    out.write(buffer, pos, limit - pos);
                    // If the next read throws, pos >= limit still holds, so the following call
                    // refills instead of rereading stale bytes.
                    limit = -1; //Buffered data has been consumed
                    int length = buffer.length;
                    int read = inputStream.read(buffer, 0, length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    pos = 0;
                    limit = read;
                    for (int end = pos; end != limit; ++end) {
                        if (buffer[end] == '\n') {
                            // The CR before this LF is kept here and removed by
                            // LineBuffer.toString, including when it arrived in the previous
                            // chunk.
                            if (end != pos) {
                                out.write(buffer, pos, end - pos);
                            }
                            pos = end + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the reader, freeing any resources it holds.
     *
     * <p> If the reader is already closed then invoking this method has no effect.
     */
    @Override
    public void close() throws IOException {
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }
}
