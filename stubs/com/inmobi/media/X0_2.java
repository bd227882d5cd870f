// Stand-in for com.inmobi.media.X0_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class X0_2 {
    public static void b(k_2 o) {}
    public static void b(String s) {}
    public static void b(k_2 o, String message) {}
}
