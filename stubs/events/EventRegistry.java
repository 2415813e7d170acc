// Stand-in for the object the marker-click copy holds (an event registry); the copy only checks it is there.
package events;
public class EventRegistry {
}
