// Stand-in for Glide's internal loader types (merged copies call them; the app loads images through the real Glide): a cache object built from two parts.
package I0;

import gson.UnsafeConstructorOrTintTypedArray;
public class k_2 {
    public final F1.i_2 a;
    public final UnsafeConstructorOrTintTypedArray b;

    public k_2(F1.i_2 a, UnsafeConstructorOrTintTypedArray b) {
        this.a = a;
        this.b = b;
    }
}
