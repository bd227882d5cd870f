// Stand-in for modules.Module: a renamed Koin internal (module); holds nothing.
package modules;

public class Module {
    public Module(boolean createdAtStart) {}
}
