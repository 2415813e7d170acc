// Stand-in for the Facebook SDK's LoginManager (facebook-login), not usable here without
// Facebook's servers: the app only takes its instance before signing the user out, which clears
// the access token and profile it keeps.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }
}
