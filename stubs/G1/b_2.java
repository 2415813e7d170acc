// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: an api client; disconnecting does nothing here.
package G1;
public class b_2 {
    public void j() {
    }
}
