// Stand-in for com.inmobi.media.i5_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class i5_2 {
    public static void e(i5_2 o) {}
}
