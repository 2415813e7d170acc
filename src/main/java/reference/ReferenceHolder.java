/*
 * Process-wide singleton holding an atomic reference for a schedulers hook, which starts null.
 */
package reference;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public static final ReferenceHolder INSTANCE = new ReferenceHolder();
    public final AtomicReference schedulersHook = new AtomicReference();
}
