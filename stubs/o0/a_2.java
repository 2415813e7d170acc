// Stand-in for Gson's internal object constructors as a merged copy picks them: the instance-creator check (none registered here).
package o0;
public class a_2 {
    public static void r(Object creator) {
    }
}
