// Stand-in for com.inmobi.media.V6_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class V6_2 {
    public static void a(V6_2 o, kc_2 k) {}
}
