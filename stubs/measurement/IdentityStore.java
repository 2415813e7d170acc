// Stand-in for Firebase Analytics' measurement client (com.google.android.gms.measurement.internal), which can't be had here (firebase-analytics is refused): the identity component.
package measurement;

public class IdentityStore {
    public final Scheduler owner;

    public IdentityStore(Scheduler owner) {
        this.owner = owner;
    }
}
