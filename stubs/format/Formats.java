// Stand-in for an unserved outside formats library named by ConfigLoader's fallback branch.
package format;

public final class Formats {
    public static final Object defaultModule = null;

    public static final class Default {
        public static final Default instance = new Default();
    }
}
