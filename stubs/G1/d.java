// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: an Api.
package G1;
public class d {
}
