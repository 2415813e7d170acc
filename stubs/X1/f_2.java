// Stand-in for play-services-base's GoogleApiClient internals, which need Google Play services: an API call that is queued.
package X1;
public class f_2 extends H1.d {
}
