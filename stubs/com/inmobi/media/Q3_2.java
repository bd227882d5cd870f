// Stand-in for com.inmobi.media.Q3_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Q3_2 {
    public static void a(Q3_2 o) {}
}
