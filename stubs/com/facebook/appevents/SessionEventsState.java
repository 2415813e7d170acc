// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: SessionEventsState, the per-key app events state (events, in-flight events, identifiers, anonymous id); no events are sent here.
package com.facebook.appevents;
import java.util.List;
import shared.AttributionIds;

public class SessionEventsState {
    public List accumulatedEvents;
    public List inFlightEvents;
    public AttributionIds attributionIdentifiers;
    public String anonymousAppDeviceGUID;

    /** The number of events held. */
    public synchronized int getAccumulatedEventCount() {
        return accumulatedEvents == null ? 0 : accumulatedEvents.size();
    }
}
