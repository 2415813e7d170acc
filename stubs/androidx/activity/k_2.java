// Stand-in for androidx.activity's ComponentActivity back-press runnable as a merged copy calls it: the activity's back press.
package androidx.activity;
public class k_2 extends androidx.activity.ComponentActivity {
    public static void x(k_2 activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
