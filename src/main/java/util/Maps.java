/*
 * Factory for an empty HashMap typed by the caller's generic arguments.
 */
package util;

import java.util.HashMap;
import java.util.Map;

public final class Maps {
    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }
}
