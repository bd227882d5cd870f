// Stand-in for util.Checks: a renamed media-player internal (assertions).
package util;

public final class Checks {
    public static void checkState(boolean condition) { if (!condition) throw new IllegalStateException(); }
}
