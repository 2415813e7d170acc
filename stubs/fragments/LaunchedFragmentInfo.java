// Stand-in for androidx.fragment's LaunchedFragmentInfo (nested in FragmentManager, not public): who, request code.
package fragments;
public class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
