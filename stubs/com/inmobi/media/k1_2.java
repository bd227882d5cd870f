// Stand-in for com.inmobi.media.k1_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class k1_2 {
    public static void a(k1_2 o) {}
}
