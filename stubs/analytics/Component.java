// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a service component, as the delegate copy holds it.
package analytics;
public class Component {
}
