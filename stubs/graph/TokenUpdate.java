// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: a token refresh result.
package graph;

public class TokenUpdate {
    public String accessToken;
    public long expiresAt;
}
