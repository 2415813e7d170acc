// Stand-in for Glide internals the library copies use under their own names: Resource.
package app.engine;

public interface Resource {
    Object get();

    void recycle();
}
