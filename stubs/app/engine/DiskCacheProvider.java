// Stand-in for Glide internals the library copies use under their own names: DecodeJob.DiskCacheProvider, the first part a decode job is built from.
package app.engine;
public class DiskCacheProvider {
}
