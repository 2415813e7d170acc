// Stand-in for Glide's Encoder (writes data to a file), as the CallbackHolder copy of StreamEncoder implements it: o is the real encode.
package encoding;
import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileEncoder {
    boolean o(Object data, File file, Options options);
}
