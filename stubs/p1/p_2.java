// Stand-in for datatransport's schedule callback (kind).
package p1;
public class p_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
