// Stand-in for com.inmobi.media.i1_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class i1_2 {
    public static void a(i1_2 o, com.inmobi.ads.AdMetaInfo info) {}
    public static void b(i1_2 o, com.inmobi.ads.AdMetaInfo info) {}
}
