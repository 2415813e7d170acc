// Stand-in for an androidx.fragment internal action the merged copies run (a).
package fragments;
public class FragmentAction {
    public void a() {
    }
}
