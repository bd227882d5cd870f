/*
 * Holds a compile-time false flag, so code that branches on it always takes the non-Unity path.
 */
package ads;

public final class UnityBuild {
    /** Set in Unity plugin builds of the SDK; this app is not one. */
    public static final class Flags {
        public static final boolean enabled = false;
    }
}
