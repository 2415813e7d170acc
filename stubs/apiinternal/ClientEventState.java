// Stand-in for play-services-base's GmsClientEventManager.GmsClientEventState (a() tells whether the client is connected), as the merged copies implement it.
package apiinternal;
public interface ClientEventState {
    boolean a();
}
