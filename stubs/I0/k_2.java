// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a cache object built from two parts.
package I0;
public class k_2 {
    public final F1.i_2 a;
    public final e1.C_2 b;

    public k_2(F1.i_2 a, e1.C_2 b) {
        this.a = a;
        this.b = b;
    }
}
