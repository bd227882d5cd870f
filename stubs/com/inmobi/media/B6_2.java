// Stand-in for com.inmobi.media.B6_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class B6_2 {
    public static void a(H1_2 h, B6_2 o) {}
}
