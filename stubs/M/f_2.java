// Stand-in for androidx.core's ContentInfoCompat (wraps its platform form).
package M;
public class f_2 {
    public final J3.c_2 compat;

    public f_2(J3.c_2 compat) {
        this.compat = compat;
    }
}
