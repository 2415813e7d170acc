// Stand-in for OkHttp's Route type, as the route database copy stores it.
package connection;
public class Route {
}
