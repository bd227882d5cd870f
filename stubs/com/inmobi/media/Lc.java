// Stand-in for com.inmobi.media.Lc: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Lc {
    public static void b() {}
}
