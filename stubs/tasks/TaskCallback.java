// Stand-in for a callable-backed task step over the PendingTask stand-in (play-services-tasks' Continuation), as the delegate copy implements it.
package tasks;
public interface TaskCallback {
    Object invokeCallable(PendingTask task);
}
