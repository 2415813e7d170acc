// Stand-in for Firebase sessions' session event (sent as JSON by a merged copy).
package sessions;
public class SessionEvent {
}
