// Stand-in for injection.InjectionSetup: a renamed Koin internal (the Koin application); loads nothing.
package injection;

public class InjectionSetup {
    public final Injector injector = new Injector();
    public boolean allowOverride = true;
    public static class Injector {
        public Object logger = new logging.Logger();
        public Object registry = new registry.InstanceRegistry();
        public void loadModules(java.util.List<?> modules, boolean allowOverride, boolean createEagerInstances) {}
    }
}
