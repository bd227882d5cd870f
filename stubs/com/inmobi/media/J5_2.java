// Stand-in for com.inmobi.media.J5_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class J5_2 {
    public static void a(J5_2 o) {}
    public static void b(J5_2 o) {}
}
