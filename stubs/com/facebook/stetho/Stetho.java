// Stand-in for Stetho, Facebook's debug bridge to Chrome DevTools, which isn't served here:
// the app only initialises it, and there is no DevTools to bridge to.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    /**
     * Does nothing here, unlike Stetho, which starts its DevTools server.
     */
    public static void initializeWithDefaults(Context context) {
    }
}
