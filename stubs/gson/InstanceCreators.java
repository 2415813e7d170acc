// Stand-in for Gson's instance-creator lookup as CallbackHolder's ConstructorConstructor copy makes it: none is
// registered here, so the check does nothing.
package gson;
public class InstanceCreators {
    public static void check(Object creator) {
    }
}
