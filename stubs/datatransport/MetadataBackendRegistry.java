// Stand-in for the datatransport runtime's MetadataBackendRegistry (package-private there), built from a Context
// and a CreationContextFactory by the Dagger factory branch merged into the app's PresenterFactory; nothing in the
// app asks for that branch.
package datatransport;

import android.content.Context;

public class MetadataBackendRegistry {
    public final Context context;
    public final CreationContextFactory creationContextFactory;

    public MetadataBackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
