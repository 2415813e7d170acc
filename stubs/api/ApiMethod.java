// Stand-in for play-services-base's API call (BaseImplementation.ApiMethodImpl), as the Task/Status bridge copy calls it: holds the outcome.
package api;
import com.google.android.gms.common.api.Status;
public class ApiMethod implements ResultHolder {
    public Status result;
    public boolean failed;

    @Override
    public void setResult(Status status) {
        result = status;
    }

    public void setFailedResult(Status status) {
        result = status;
        failed = true;
    }
}
