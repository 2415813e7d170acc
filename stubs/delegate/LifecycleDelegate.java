// Stand-in for play-services' LifecycleDelegate type, as the lifecycle helper copy stores it.
package delegate;
public interface LifecycleDelegate {
}
