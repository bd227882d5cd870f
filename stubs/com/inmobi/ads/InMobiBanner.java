// Stand-in for com.inmobi.ads.InMobiBanner: InMobi's banner; does nothing.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner o, Object action) {}
}
