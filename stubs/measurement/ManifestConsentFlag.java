// Stand-in for Firebase Analytics' measurement client, which can't be had here (firebase-analytics is refused):
// the feature-flag check made before the manifest consent status flag is read.
package measurement;

public class ManifestConsentFlag {
    /** Flag check; nothing to check here. */
    public static void check() {
    }
}
