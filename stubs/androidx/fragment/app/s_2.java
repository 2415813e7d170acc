// Stand-in for androidx.fragment's FragmentActivity under the obfuscated name the custom-tab copy takes.
package androidx.fragment.app;
public class s_2 extends FragmentActivity {
}
