// Stand-in for Gson's UnsafeAllocator when none is available: it refuses.
package gson;
public class UnsupportedAllocator {
    public Object newInstance(Class type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
