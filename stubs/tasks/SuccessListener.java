// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: OnSuccessListener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
