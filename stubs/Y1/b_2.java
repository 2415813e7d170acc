// Stand-in for the maps library's marker delegate lookup under the name used (it calls the library's own asInterface).
package Y1;
import android.os.IBinder;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

public class b_2 {
    public static zzt G(IBinder binder) {
        return zzu.zzg(binder);
    }
}
