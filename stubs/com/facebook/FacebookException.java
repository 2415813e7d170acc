// Stands in for the Facebook SDK's com.facebook.FacebookException (the Facebook SDK can't be used
// here).
package com.facebook;

/**
 * A failed Facebook operation.
 */
public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
