// Stand-in for Glide internals the library copies use under their own names: ImageHeaderParser.
package parsers;

import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;
import java.io.InputStream;
import pools.BufferPool;

public interface ImageParser {
    ImageHeaderParser.ImageType readType(InputStream stream) throws IOException;

    int readOrientation(InputStream stream, BufferPool pool) throws IOException;
}
