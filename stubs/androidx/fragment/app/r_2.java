// Stand-in for androidx.fragment's FragmentHostCallback as the copy calls it: t = its FragmentManager.
package androidx.fragment.app;
public class r_2 {
    public final G_2 t = new G_2();
}
