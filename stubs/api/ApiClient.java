// Stand-in for Google Play services' Api.Client, the per-API connection to the Play services process. There is no
// such process here: the location work of the stand-in GoogleApiClient is done by Android's LocationManager
// (see locationactions), so a per-API client holds nothing.
package api;

/**
 * The client built for one API of a location client.
 */
public final class ApiClient {
}
