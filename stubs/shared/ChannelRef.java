// Stand-in for the flow collector a suspended collect keeps across its suspension (kotlinx-coroutines'
// internal safe collector, not a dependency of this build); app.coroutines.ActivityCallContinuation only holds it.
package shared;

public class ChannelRef {
}
