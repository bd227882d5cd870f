/*
 * Static utility with a single method that takes an int.
 */
package util;

public final class Values {
    /** Takes a value and does nothing with it. */
    public static void consume(int value) {
    }
}
