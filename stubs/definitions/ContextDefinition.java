// Stand-in for definitions.ContextDefinition: a renamed Koin internal (the android context definition); declares nothing.
package definitions;

public class ContextDefinition {
    public ContextDefinition(android.app.Application application) {}
    public void invoke(modules.Module module) {}
}
