// Stand-in for components.ComponentContainer: a renamed Firebase component container.
package components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
    java.util.Set<?> getAllByKey(ComponentKey key);
    Object getProvider(Class<?> type);
    Object getByKey(ComponentKey key);
}
