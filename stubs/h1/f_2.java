// Stand-in for the Facebook SDK's attribution identifiers, which can't be had here: none known.
package h1;
import android.content.Context;

public class f_2 {
    public static f_2 a(Context context) {
        return new f_2();
    }
}
