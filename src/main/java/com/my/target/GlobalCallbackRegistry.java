/*
 * Holds one shared CallbackRegistry in a volatile static field, so writes are seen across threads.
 */
package com.my.target;

public final class GlobalCallbackRegistry extends CallbackRegistry {
    public static volatile GlobalCallbackRegistry instance;
}
