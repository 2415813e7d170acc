// Stand-in for a Firebase event handler.
package app.handlers;

public class EventHandler {
    public final int kind;

    public EventHandler(int kind) {
        this.kind = kind;
    }

    public void handle(Object event) {
    }
}
