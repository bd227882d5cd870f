// Stand-in for com.inmobi.media.Q7_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Q7_2 {
    public static void A(Q7_2 o, com.inmobi.ads.AdMetaInfo info) {}
}
