// Stand-in for Google Play services' per-API connection callback of a GoogleApiClient (it serves as both connection
// callback and failure listener of one API's client).
package apiinternal;

import api.Api;

/**
 * The connection callbacks of one API's client.
 */
public final class ApiConnectionCallbacks {
    public final Api api;
    public final boolean hasSettings;

    public ApiConnectionCallbacks(Api api, boolean hasSettings) {
        this.api = api;
        this.hasSettings = hasSettings;
    }
}
