// Stand-in for Glide internals the library copies use under their own names: disklrucache's Util (US_ASCII charset).
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class DiskLruCacheUtil {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
