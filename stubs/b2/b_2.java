// Stand-in for fused location's location listener, which needs Google Play services.
package b2;
import android.location.Location;

public interface b_2 {
    void o(Location location);
}
