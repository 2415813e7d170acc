// Stand-in for a library object (obfuscated q1.f_2) built from a Context and a q1.d by the
// default branch merged into the app's PresenterFactory; nothing in the app asks for that branch.
package q1;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final d config;

    public f_2(Context context, d config) {
        this.context = context;
        this.config = config;
    }
}
