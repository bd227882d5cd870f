// Stand-in for com.inmobi.media.Hb_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Hb_2 {
    public static void f() {}
}
