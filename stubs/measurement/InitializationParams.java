// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the initialization parameters (init bundle and origin).
package measurement;

import android.os.Bundle;

public class InitializationParams {
    /** The init bundle. */
    public Bundle bundle;
    /** The origin. */
    public String origin;
}
