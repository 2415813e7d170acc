// Stand-in for androidx.fragment's LaunchedFragmentInfo (who, request code).
package androidx.fragment.app;
public class D_2 {
    public String q;
    public int r;
}
