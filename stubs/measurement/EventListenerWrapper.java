// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the event-listener wrapper (the binder side of an OnEventListener).
package measurement;
public class EventListenerWrapper {
    public final events.MeasurementListener listener;

    public EventListenerWrapper(events.MeasurementListener listener) {
        this.listener = listener;
    }
}
