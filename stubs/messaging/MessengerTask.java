// Stand-in for cloud-messaging's send task.
package messaging;

public class MessengerTask implements Runnable {
    public final MessengerIpcClient client;
    public final int kind;

    public MessengerTask(MessengerIpcClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    /** Nothing is sent over the messenger here. */
    @Override
    public void run() {
    }
}
