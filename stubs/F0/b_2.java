// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): an Encoder (writes data to a file).
package F0;
import java.io.File;

public interface b_2 {
    boolean o(Object data, File file, h_2 options);
}
