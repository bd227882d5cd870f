// Stand-in for com.inmobi.media.Y1_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Y1_2 {
    public static void a(N1_2 n, A4_2 a) {}
}
