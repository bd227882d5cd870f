// Stand-in for com.inmobi.ads.InMobiAudio: InMobi's audio ad; does nothing.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio o) {}
}
