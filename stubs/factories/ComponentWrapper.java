// Stand-in for Firebase's ComponentFactory for a fixed value.
package factories;

public class ComponentWrapper {
    public final int kind;
    public final Object value;

    public ComponentWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** The fixed value. */
    public Object create(Object container) {
        return value;
    }
}
