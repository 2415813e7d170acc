// Stand-in for datatransport's Event (payload, priority, context): the real one (com.google.android.datatransport.Event)
// is abstract and made by ofData(...), not by this constructor.
package datatransport;

import com.google.android.datatransport.Priority;

public class Event {
    public final Object payload;
    public final Priority priority;
    public final Object context;

    public Event(Object payload, Priority priority, Object context) {
        this.payload = payload;
        this.priority = priority;
        this.context = context;
    }
}
