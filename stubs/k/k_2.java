// Stand-in for AppCompat's internal menu (MenuBuilder) under the name the merged copies pass it by: the real MenuBuilder.
package k;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class k_2 extends MenuBuilder {
    public k_2(Context context) {
        super(context);
    }
}
