// Stand-in for Google Play services' sign-in API options (SignInOptions / Api.ApiOptions.NoOptions).
package signin;

/**
 * Options of the sign-in API; the location client uses none.
 */
public final class ApiOptions {
    public static final ApiOptions NO_OPTIONS = new ApiOptions();
}
