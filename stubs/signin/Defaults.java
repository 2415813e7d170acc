// Stand-in for Google Play services' client defaults: the sign-in API (SignIn.API) and the clock
// (DefaultClock, the real one).
package signin;

import api.Api;

import builders.ClientBuilder;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Defaults a location client is built with.
 */
public final class Defaults {
    public static final Api API = new Api("SignIn.API", new ClientBuilder());
    public static final Clock CLOCK = DefaultClock.getInstance();
}
