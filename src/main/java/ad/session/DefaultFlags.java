/*
 * Holds a default flag value of 0, assigned in a static initializer.
 */
package ad.session;

public abstract class DefaultFlags {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
