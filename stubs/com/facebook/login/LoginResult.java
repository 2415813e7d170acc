// Stands in for the Facebook SDK's com.facebook.login.LoginResult (the Facebook SDK can't be used
// here).
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.Set;

/**
 * A successful Facebook sign-in: its access token and the permissions granted.
 */
public final class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = Collections.unmodifiableSet(recentlyGrantedPermissions);
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }
}
