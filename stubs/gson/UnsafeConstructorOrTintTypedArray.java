// Stand-in for merged library types: AppCompat's TintTypedArray (obtainStyledAttributes, getDrawable, recycle) and
// Gson's unsafe-allocator object constructor (allocator, rawType, type); the Glide job factory copies also pass
// it as their pool part.
package gson;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import reflection.ObjectConstructor;

public class UnsafeConstructorOrTintTypedArray implements ObjectConstructor {
    public Object allocator;
    public Class rawType;
    public java.lang.reflect.Type type;
    public TypedArray array;

    public static UnsafeConstructorOrTintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        UnsafeConstructorOrTintTypedArray wrapper = new UnsafeConstructorOrTintTypedArray();
        wrapper.array = context.obtainStyledAttributes(set, attrs);
        return wrapper;
    }

    public Drawable getDrawable(int index) {
        // Reads the TypedArray directly, unlike AppCompat's TintTypedArray, which loads resource
        // ids through AppCompatResources.
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }

    /** Allocates an instance of rawType without a constructor, through the allocator. */
    @Override
    public Object newInstance() {
        try {
            if (allocator instanceof SunUnsafeAllocator) {
                return ((SunUnsafeAllocator) allocator).newInstance(rawType);
            }
            if (allocator instanceof ObjectStreamClassAllocator) {
                return ((ObjectStreamClassAllocator) allocator).newInstance(rawType);
            }
            if (allocator instanceof ObjectInputStreamAllocator) {
                return ((ObjectInputStreamAllocator) allocator).newInstance(rawType);
            }
            return ((UnsupportedAllocator) allocator).newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }
}
