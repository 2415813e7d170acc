// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a holder whose field r a merged callback reads.
package X1;
public class k_2 {
    public Object r;
}
