// Stand-in for a library holder of seven parts a merged factory reads.
package l;
public class p1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d_2;
    public Object e;
    public Object f;
    public Object g;
}
