// Stand-in for Glide's DecodeJob (package-private there), as the TaggedPayloadHandler copy of Engine's DecodeJobFactory creates it from the disk cache provider and the job pool.
package app.engine;

import gson.UnsafeConstructorOrTintTypedArray;
public class DecodeJob {
    public final F1.i_2 diskCacheProvider;
    public final UnsafeConstructorOrTintTypedArray pool;

    public DecodeJob(F1.i_2 diskCacheProvider, UnsafeConstructorOrTintTypedArray pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
