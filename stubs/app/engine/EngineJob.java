// Stand-in for Glide's EngineJob (package-private there), as the CallbackHolder copy of Engine's EngineJobFactory creates it from its parts (four executors, the job listener, the resource listener, the job pool).
package app.engine;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import gson.UnsafeConstructorOrTintTypedArray;
public class EngineJob {
    public final Object[] parts;

    public EngineJob(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, EngineJobListener engineJobListener, ResourceListener resourceListener, UnsafeConstructorOrTintTypedArray pool) {
        this.parts = new Object[]{diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, engineJobListener, resourceListener, pool};
    }
}
