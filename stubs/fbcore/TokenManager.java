// Stand-in for the Facebook SDK's access token manager (refreshing sends nothing here).
package fbcore;
public class TokenManager {
    public void refreshToken() {
    }
}
