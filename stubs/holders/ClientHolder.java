// Stand-in for play-services-base internals, which need Google Play services: a holder of its owner connection.
package holders;
public class ClientHolder {
    public Object owner;
}
