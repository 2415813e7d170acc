// Stand-in for FirebaseApp (context, data-collection default).
package app.firebase;

import android.content.Context;

public class CoreApp {
    public final Context context;
    private final boolean dataCollectionDefault;

    public CoreApp(Context context, boolean dataCollectionDefault) {
        this.context = context;
        this.dataCollectionDefault = dataCollectionDefault;
    }

    public void ensureValid() {
    }

    /**
     * Fixed when constructed, unlike FirebaseApp, which reads a stored or manifest setting.
     */
    public boolean isDefaultEnabled() {
        return dataCollectionDefault;
    }
}
