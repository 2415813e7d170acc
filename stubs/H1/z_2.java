// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a client state asked whether it is connected.
package H1;
public class z_2 {
    public boolean i() {
        return false;
    }
}
