// Stand-in for com.inmobi.media.o0_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class o0_2 {
    public static void a(j7_2 j, w0_2 o) {}
}
