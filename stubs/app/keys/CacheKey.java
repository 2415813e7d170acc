// Stand-in for Glide internals the library copies use under their own names: Key.
package app.keys;

public interface CacheKey {

}
