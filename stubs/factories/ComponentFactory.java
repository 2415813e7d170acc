// Stand-in for Firebase's ComponentFactory for a version from context.
package factories;

import android.content.Context;
import library.VersionEntry;
import library.VersionExtractor;

public class ComponentFactory {
    public final String library;
    public final int kind;
    public final VersionExtractor extractor;

    public ComponentFactory(String library, int kind, VersionExtractor extractor) {
        this.library = library;
        this.kind = kind;
        this.extractor = extractor;
    }

    /** A version read from the context by the extractor. */
    public Object create(Context context) {
        return new VersionEntry(library, extractor.extract(context));
    }
}
