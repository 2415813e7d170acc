// Stand-in for Google Play services' ActivityRecognition.API, as a stand-in Api.
package location;

import api.Api;

import builders.ClientBuilder;

/**
 * The activity recognition API.
 */
public final class ActivityRecognitionApi {
    public static final Api API = new Api("ActivityRecognition.API", new ClientBuilder());
}
