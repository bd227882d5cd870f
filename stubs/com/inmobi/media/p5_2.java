// Stand-in for com.inmobi.media.p5_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class p5_2 {
    public static void a(p5_2 o) {}
    public static void b(p5_2 o) {}
    public static void b(p5_2 o, String s) {}
    public static void c(p5_2 o, String s) {}
}
