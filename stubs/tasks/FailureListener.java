// Stand-in for play-services-tasks' Task machinery (com.google.android.gms.tasks), kept under the names the library copies use: OnFailureListener.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
