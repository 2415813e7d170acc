// Stand-in for a datatransport Transformer (kind, target) turning an event into bytes.
package datatransport;
public class EventTransformer {
    public final int kind;
    public final Object target;

    public EventTransformer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
