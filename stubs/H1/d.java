// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: an API call queued on a client.
package H1;
public class d {
}
