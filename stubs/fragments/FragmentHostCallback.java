// Stand-in for androidx.fragment's FragmentHostCallback as the copy calls it: its FragmentManager.
package fragments;

public class FragmentHostCallback {
    public final FragmentManagerState fragmentManager = new FragmentManagerState();
}
