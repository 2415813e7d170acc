// Stands in for the Facebook SDK's com.facebook.AccessToken (the Facebook SDK can't be used
// here): the token the stand-in LoginButton makes for its local profile.
package com.facebook;

/**
 * A Facebook access token and the user it belongs to.
 */
public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
