// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a holder read by a merged factory.
package F1;
public class i_2 {
}
