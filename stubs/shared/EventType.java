// Stand-in for the Facebook SDK (facebook-core), not usable here without Facebook's servers: the activity event type.
package shared;

public enum EventType {
    MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS;
}
