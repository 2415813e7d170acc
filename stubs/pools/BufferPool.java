// Stand-in for Glide internals the library copies use under their own names: ArrayPool.
package pools;

public interface BufferPool {
    Object get(int size, Class type);

    void put(Object array);
}
