/*
 * Static helpers around numeric sticker types 1 to 10 and their names, plus small arithmetic,
 * string and time helpers; as an event it does nothing, since invoke is empty.
 */
package app.sticker;

import java.util.Date;

import events.ListenerNotifier;
import listeners.Listener;
import util.Values;

public final class StickerTypes implements ListenerNotifier.Event {
    public StickerTypes(Listener.Details details, int index) {}

    /**
     * Returns false for types 1 to 3 and true for 4 or 5; any other value reaches throw null,
     * which raises NullPointerException.
     */
    public static boolean isPotsOrTag(int type) {
        if (type != 1 && type != 2 && type != 3) {
            if (type != 4) {
                if (type != 5) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * These names double as sticker tags, which the tag predicates compare against; values outside
     * 1 to 10 throw NullPointerException.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "Keyboard";
            case 2:
                return "Wrapper";
            case 3:
                return "Bow";
            case 4:
                return "Pots";
            case 5:
                return "Tag";
            case 6:
                return "Astronaut";
            case 7:
                return "Rocket";
            case 8:
                return "Star";
            case 9:
                return "UFO";
            case 10:
                return "Cloud";
            default:
                throw null;
        }
    }

    /**
     * For example first 2, second 3, factor 4 and base 100 give 100 − 5 × 4 = 80; int arithmetic
     * wraps on overflow.
     */
    public static int subtractScaledSum(int first, int second, int factor, int base) {
        return base - (first + second) * factor;
    }

    /**
     * The sum and the product wrap on int overflow, and a null string throws.
     */
    public static int combineHash(String s, int offset, int factor) {
        return (s.hashCode() + offset) * factor;
    }

    /**
     * Current wall-clock time in milliseconds since the epoch.
     */
    public static long now() {
        return new Date().getTime();
    }

    public static StringBuilder appendNumber(String prefix, long number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void consumeAll(int first, int second, int third, int fourth, int fifth) {
        Values.consume(first);
        Values.consume(second);
        Values.consume(third);
        Values.consume(fourth);
        Values.consume(fifth);
    }

    @Override
    public void invoke(Object listener) {
    }
}
