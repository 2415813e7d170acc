// Stand-in for Glide's image header reader interface (DefaultImageHeaderParser.Reader), as the stream reader copy implements it.
package image;
import java.io.IOException;
public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    long skip(long byteCount) throws IOException;
}
