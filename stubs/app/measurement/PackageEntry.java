// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused): a package entry.
package app.measurement;

public class PackageEntry {
    public Object data;
}
