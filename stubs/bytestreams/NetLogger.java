// Stand-in for Okio's logger holder.
package bytestreams;

import java.util.logging.Logger;

public class NetLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
