// Stand-in for Google Play services' Api.AbstractClientBuilder: builds the per-API client of a GoogleApiClient.
// Without a Play services process to bind to, every API gets a plain ApiClient.
package builders;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;

import apiinternal.ApiConnectionCallbacks;

import common.ClientSettings;

/**
 * Builds the client of one API.
 */
public final class ClientBuilder {

    public ApiClient build(Context context, Looper looper, ClientSettings settings, Object options,
                           ApiConnectionCallbacks connectionCallbacks, ApiConnectionCallbacks connectionFailedListener) {
        return new ApiClient();
    }
}
