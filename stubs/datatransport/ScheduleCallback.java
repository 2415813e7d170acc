// Stand-in for datatransport's schedule callback (a TransportScheduleCallback of the given kind).
package datatransport;
public class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }
}
