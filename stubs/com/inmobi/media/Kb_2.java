// Stand-in for com.inmobi.media.Kb_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Kb_2 {
    public static void a(Kb_2 o, qb_2 response) {}
    public static void a(Kb_2 o, String s) {}
    public static void a(Kb_2 o, java.util.Map<?, ?> params) {}
    public static void a(Kb_2 o, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void a(Kb_2 o, com.inmobi.ads.AdMetaInfo info) {}
    public static void a(Kb_2 o, h1_2 h) {}
    public static void b(Kb_2 o, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void b(Kb_2 o, java.util.Map<?, ?> params) {}
}
