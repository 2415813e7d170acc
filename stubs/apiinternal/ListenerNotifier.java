// Stand-in for play-services-base's ListenerHolder.Notifier (notifies one listener), as the merged copies implement it.
package apiinternal;
public interface ListenerNotifier {
    void b(Object listener);
}
