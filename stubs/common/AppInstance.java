// Stand-in for the Facebook SDK's LoginManager (facebook-login), not usable here without
// Facebook's servers: the app only takes its instance before signing the user out, which clears
// the access token and profile it keeps.
package common;

public class AppInstance {
    private static AppInstance instance;

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            instance = new AppInstance();
        }
        return instance;
    }
}
