// Stand-in for datatransport's Event (payload, priority, context).
package m1;
public class a_2 {
    public final Object payload;
    public final d priority;
    public final Object context;

    public a_2(Object payload, d priority, Object context) {
        this.payload = payload;
        this.priority = priority;
        this.context = context;
    }
}
