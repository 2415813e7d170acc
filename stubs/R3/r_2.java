// Stand-in for Gson's allocator when none is available: it refuses.
package R3;
public class r_2 {
    public Object a(Class type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
