// Stand-in for com.inmobi.media.vc_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class vc_2 {
    public static void a(wc_2 o) {}
}
