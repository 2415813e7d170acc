// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: FacebookException.
package e1;

public class k_2 extends RuntimeException {
    public k_2(String message) {
        super(message);
    }
}
