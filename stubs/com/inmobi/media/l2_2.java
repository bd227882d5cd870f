// Stand-in for com.inmobi.media.l2_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class l2_2 {
    public static void a(java.util.List<?> list) {}
}
