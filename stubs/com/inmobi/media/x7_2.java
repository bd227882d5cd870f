// Stand-in for com.inmobi.media.x7_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class x7_2 {
    public static void b(java.lang.ref.WeakReference<?> ref) {}
}
