// Stand-in for Google Play services' LocationServices.API (the fused location API), as a stand-in Api.
package location;

import api.Api;

import builders.ClientBuilder;

/**
 * The location API.
 */
public final class LocationServices {
    public static final Api API = new Api("LocationServices.API", new ClientBuilder());
}
