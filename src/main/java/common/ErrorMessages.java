/*
 * format joins text and number without a separator: format("Size ", 3) gives "Size 3".
 */
package common;

public final class ErrorMessages {
    public static String format(String text, int value) {
        return text + value;
    }

    public static void reportError(String message, Exception e, String tag) {
        android.util.Log.e(tag, message + e);
    }
}
