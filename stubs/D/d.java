// Stand-in for a library holder of two objects read by a merged factory.
package D;
public class d {
    public Object c;
    public Object d_2;
}
