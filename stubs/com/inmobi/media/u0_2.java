// Stand-in for com.inmobi.media.u0_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class u0_2 {
    public static void a(w0_2 o, java.lang.ref.WeakReference<?> ref) {}
    public static void b(w0_2 o, java.lang.ref.WeakReference<?> ref) {}
}
