// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused): a component state.
package app.measurement;

public class StateComponent {
    public Object host = new ServiceHost();
    public boolean initialized;

    public void checkOnWorkerThread() {
    }
}
