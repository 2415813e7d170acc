// Stands in for the Facebook SDK's com.facebook.CallbackManager (the Facebook SDK can't be used
// here): the sign-in result comes straight from the stand-in LoginButton, never through an
// activity result, so this only has the members the app calls.
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to the callbacks registered on it; the stand-in sign-in has none.
 */
public interface CallbackManager {
    /**
     * True when a registered callback took the result.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Makes callback managers.
     */
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
