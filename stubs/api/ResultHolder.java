// Stand-in for play-services-base's pending-result holder (BaseImplementation.ResultHolder), as the Task/Status bridge copy calls it.
package api;
import com.google.android.gms.common.api.Status;
public interface ResultHolder {
    void setResult(Status status);
}
