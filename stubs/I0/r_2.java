// Stand-in for Glide's internal types as the merged copies use them (the app loads images through the real Glide): the engine job factory built from its parts.
package I0;

import gson.UnsafeConstructorOrTintTypedArray;
public class r_2 {
    public final Object[] parts;

    public r_2(L0.b_2 a, L0.b_2 b, L0.b_2 c, L0.b_2 d, s_2 e, u_2 f, UnsafeConstructorOrTintTypedArray g) {
        this.parts = new Object[]{a, b, c, d, e, f, g};
    }
}
