// Stand-in for Google Play services' record of a failed connection kept by the auto-manage helper. The stand-in
// location client always connects, so none is ever recorded.
package apiinternal;

/**
 * A failed connection of a managed client.
 */
public final class ConnectionState {
}
