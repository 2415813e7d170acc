// Stand-in for Google Play services' Api (com.google.android.gms.common.api.Api), which a device-less build can't use:
// names one API a GoogleApiClient is built with, by its key, and the builder of that API's client.
package api;

import builders.ClientBuilder;

/**
 * One API a location client is built with.
 */
public final class Api {
    public final String key;
    public final ClientBuilder clientBuilder;

    public Api(String key, ClientBuilder clientBuilder) {
        this.key = key;
        this.clientBuilder = clientBuilder;
    }

    @Override
    public String toString() {
        return key;
    }
}
