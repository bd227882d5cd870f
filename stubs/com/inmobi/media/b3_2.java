// Stand-in for com.inmobi.media.b3_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class b3_2 {
    public static void M() {}
}
