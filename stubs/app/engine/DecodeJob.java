// Stand-in for Glide's DecodeJob (package-private there), as the TaggedPayloadHandler copy of Engine's DecodeJobFactory creates it from the disk cache provider and the job pool.
package app.engine;

import gson.UnsafeConstructorOrTintTypedArray;
public class DecodeJob {
    public final DiskCacheProvider diskCacheProvider;
    public final UnsafeConstructorOrTintTypedArray pool;

    public DecodeJob(DiskCacheProvider diskCacheProvider, UnsafeConstructorOrTintTypedArray pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
