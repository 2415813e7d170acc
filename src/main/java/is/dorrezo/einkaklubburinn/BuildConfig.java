package is.dorrezo.einkaklubburinn;

public final class BuildConfig {
    /**
     * The API server's address: this machine unless the system property api.url says otherwise.
     */
    public static final String API_URL = System.getProperty("api.url", "http://localhost:8080/");
}
