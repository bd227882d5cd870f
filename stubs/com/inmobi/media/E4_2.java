// Stand-in for com.inmobi.media.E4_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class E4_2 {
    public static void c() {}
}
