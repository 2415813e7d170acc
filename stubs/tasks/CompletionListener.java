// Stand-in for play-services-tasks' OnCompleteListener over the Task stand-in, as the coroutine await copy implements it (e is onComplete).
package tasks;

public interface CompletionListener {
    void e(Task task);
}
