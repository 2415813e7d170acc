// Stand-in for Firebase Analytics' measurement service internals (nothing is measured or uploaded here): a holder of a component.
package wrappers;
public class ComponentHolder {
    public Object component;
}
