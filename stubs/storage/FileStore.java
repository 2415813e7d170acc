// Stand-in for Firebase Crashlytics' FileStore, as the settings copy reads it: the files directory.
package storage;
public class FileStore {
    public final java.io.File rootDir;

    public FileStore(java.io.File rootDir) {
        this.rootDir = rootDir;
    }
}
