// Stand-in for androidx.activity's ComponentActivity back-press runnable as a merged copy calls it: the activity's back press.
package androidx.activity;
public class BackPressActivity extends androidx.activity.ComponentActivity {
    public static void pressBack(BackPressActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
