// Stand-in for play-services' pending result.
package work;

public class PendingWork {
    public Object result;
}
