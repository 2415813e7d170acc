// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the listener-registration task: registers the wrapper with the remote service when there is one.
package measurement;

public class RegisterListenerTask implements Runnable {
    private final MeasurementSdkClient sdk;
    private final EventListenerWrapper wrapper;
    public final int kind;

    public RegisterListenerTask(MeasurementSdkClient sdk, EventListenerWrapper wrapper, int kind) {
        this.sdk = sdk;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sdk.service == null) {
            return;
        }
        try {
            sdk.service.registerOnMeasurementEventListener(wrapper);
        } catch (android.os.RemoteException e) {
            android.util.Log.w(sdk.tag, "Failed to register event listener", e);
        }
    }
}
