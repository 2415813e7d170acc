// Stand-in for Firebase components' Component.
package components;

import java.util.List;
import java.util.Set;

public class ComponentSpec {
    public final Set<Class<?>> provided;
    public final List<ComponentDependency> dependencies;
    public final int type;
    public final Object factory;

    public ComponentSpec(Set<Class<?>> provided, List<ComponentDependency> dependencies, int type, Object factory) {
        this.provided = provided;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static ComponentBuilder builder(Class<?> type) {
        return new ComponentBuilder(type);
    }
}
