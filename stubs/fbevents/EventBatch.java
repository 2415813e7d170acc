// Stand-in for the Facebook SDK's app events internals (no events are logged or sent here): a batch of events.
package fbevents;
public class EventBatch {
}
