// Stand-in for the default value the delegate copy's kind 9 holds (an OkHttp default); only the constant is read.
package connection;
public final class RouteDefaults {
    public static final RouteDefaults DEFAULT = new RouteDefaults();
}
