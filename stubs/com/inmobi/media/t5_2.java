// Stand-in for com.inmobi.media.t5_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class t5_2 {
    public static void a(t5_2 o, W7_2 w) {}
}
