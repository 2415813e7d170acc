// Stand-in for a Firebase transformer (kind, target) turning an event into bytes.
package H3;
public class s_2 {
    public final int kind;
    public final Object target;

    public s_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
