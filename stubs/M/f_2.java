// Stand-in for androidx.core's ContentInfoCompat (wraps its platform form).
package M;

import gson.DefaultConstructorOrContentInfo;
public class f_2 {
    public final DefaultConstructorOrContentInfo compat;

    public f_2(DefaultConstructorOrContentInfo compat) {
        this.compat = compat;
    }
}
