// Stand-in for com.inmobi.media.x8_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class x8_2 {
    public static void a(L7_2 o, O7_2 response) {}
}
