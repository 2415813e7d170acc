// Stand-in for Firebase components' Component.Builder.
package components;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComponentBuilder {
    public final Set<Class<?>> provided = new HashSet<>();
    public final List<ComponentDependency> dependencies = new ArrayList<>();
    /** 0 value, 1 set (multibinding). */
    public int type;
    /** Makes the component's instance. */
    public Object factory;

    public ComponentBuilder(Class<?> type) {
        provided.add(type);
    }

    /**
     * Unlike Firebase, which throws when a component depends on a type it provides, this accepts
     * it.
     */
    public ComponentBuilder addDependency(ComponentDependency dependency) {
        dependencies.add(dependency);
        return this;
    }

    public ComponentSpec build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentSpec(provided, dependencies, type, factory);
    }
}
