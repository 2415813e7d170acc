// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: HttpMethod.
package app.facebook;

public enum HttpMethod {
    GET, POST, DELETE;
}
