// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// a wrapped package entry.
package app.measurement;

public class PackageEntryWrapper {
    public final Object data;

    public PackageEntryWrapper(Object data) {
        this.data = data;
    }
}
