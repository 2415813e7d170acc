// Stand-in for play-services-base's listener notifier (notifies one listener).
package I;
public interface c_2 {
    void b(Object listener);
}
