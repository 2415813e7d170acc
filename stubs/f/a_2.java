// Stand-in for AppCompat's drawer toggle delegate as the merged copies implement it.
package f;
import android.content.Context;
import android.graphics.drawable.Drawable;

public interface a_2 {
    Drawable B();

    void c(int resId);

    void h(Drawable drawable, int resId);

    Context m();

    boolean u();
}
