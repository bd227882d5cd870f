// Stand-in for com.inmobi.media.v1_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class v1_2 {
    public static void x(v1_2 o, com.inmobi.ads.AdMetaInfo info) {}
    public static void y(v1_2 o, com.inmobi.ads.AdMetaInfo info) {}
}
