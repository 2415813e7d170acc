// Stand-in for a kotlin Continuation awaited by Task.await.
package support;

public interface AwaitContinuation {

}
