// Stand-in for com.inmobi.media.y5_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class y5_2 {
    public static void b(y5_2 o) {}
    public static void a(y5_2 o, J1_2 j) {}
}
