// Stand-in for com.inmobi.media.A2_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class A2_2 {
    public static void a(A2_2 o) {}
}
