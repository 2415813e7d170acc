// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: a held api key.
package H1;
public class l_2 {
}
