// Stand-in for play-services-tasks' OnCompleteListener over the Task stand-in, as the Task/Status bridge copy implements it.
package tasks;
public interface OnCompleteListener {
    void onComplete(Task task);
}
