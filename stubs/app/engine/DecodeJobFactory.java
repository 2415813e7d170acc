// Stand-in for Glide internals the library copies use under their own names: Engine.DecodeJobFactory, the parts
// its pool factory (merged into TaggedPayloadHandler.create) builds a decode job from.
package app.engine;
public class DecodeJobFactory {
    public Object diskCacheProvider;
    public Object pool;
}
