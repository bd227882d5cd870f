// Stand-in for registry.InstanceRegistry: a renamed Koin internal (instance registry); empty.
package registry;

public class InstanceRegistry {
    public final java.util.Map<String, Object> instances = new java.util.HashMap<>();
}
