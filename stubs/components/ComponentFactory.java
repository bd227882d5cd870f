// Stand-in for components.ComponentFactory: a renamed Firebase component factory.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
