// Stand-in for two merged library types: AppCompat's TintTypedArray (obtain, drawable, recycle) and Gson's unsafe-allocator constructor (q the allocator, r the raw type, s the type).
package e1;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class C_2 implements R3.m_2 {
    public Object q;
    public Class r;
    public java.lang.reflect.Type s;
    public TypedArray array;

    public static C_2 w(Context context, AttributeSet set, int[] attrs) {
        C_2 wrapper = new C_2();
        wrapper.array = context.obtainStyledAttributes(set, attrs);
        return wrapper;
    }

    public Drawable o(int index) {
        return array.getDrawable(index);
    }

    public void z() {
        array.recycle();
    }

    /** Allocates an instance of r without a constructor, through the allocator q. */
    @Override
    public Object v() {
        try {
            if (q instanceof R3.o_2) {
                return ((R3.o_2) q).a(r);
            }
            if (q instanceof R3.p_2) {
                return ((R3.p_2) q).a(r);
            }
            if (q instanceof R3.q_2) {
                return ((R3.q_2) q).a(r);
            }
            return ((R3.r_2) q).a(r);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + s, e);
        }
    }
}
