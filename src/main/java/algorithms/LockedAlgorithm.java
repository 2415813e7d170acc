package algorithms;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The store map's clustering algorithm behind a read-write lock: items are added under the write
 * lock and clusters read under the read lock.
 */
public final class LockedAlgorithm {
    /**
     * GridAlgorithm does no locking itself, so every use of algorithm must hold the matching lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final GridAlgorithm algorithm = new GridAlgorithm();
}
