// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: connection-failed listener.
package H1;
public interface k_2 {
    void r(F1.b_2 result);
}
