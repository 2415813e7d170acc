// Stand-in for Firebase components' Dependency.
package components;

public class ComponentDependency {
    public final Class<?> type;

    public ComponentDependency(Class<?> type) {
        this.type = type;
    }

    /** A required dependency on one instance of type. */
    public static ComponentDependency of(Class<?> type) {
        return new ComponentDependency(type);
    }
}
