// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused): component checks.
package app.measurement;

public class ComponentChecks {
    public static void requireInitialized(StateComponent state) {
        if (state == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!state.initialized) {
            throw new IllegalStateException("Component not initialized: " + state.getClass());
        }
    }
}
