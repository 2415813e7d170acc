// Stand-in for Glide internals the library copies use under their own names: Engine.EngineJobFactory, the parts
// its pool factory (merged into CallbackHolder.create) builds an engine job from.
package app.engine;
public class EngineJobFactory {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object engineJobListener;
    public Object resourceListener;
    public Object pool;
}
