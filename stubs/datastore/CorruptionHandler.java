// Stand-in for DataStore's corruption handler as the merged copies implement it.
package datastore;

public interface CorruptionHandler {
    Object j(CorruptionException value);
}
