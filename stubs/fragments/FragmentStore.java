// Stand-in for androidx.fragment's FragmentStore, as the fragment-result copy calls it: finds a fragment by its who key.
package fragments;
public abstract class FragmentStore {
    public abstract androidx.fragment.app.Fragment m(String who);

    public androidx.fragment.app.Fragment findFragmentByWho(String who) {
        return m(who);
    }
}
