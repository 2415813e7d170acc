// Stand-in for DataStore's CorruptionException.
package datastore;
public class CorruptionException extends java.io.IOException {
    public CorruptionException(String message) {
        super(message);
    }
}
