// Stand-in for com.inmobi.media.f8_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class f8_2 {
    public static void a(f8_2 o) {}
    public static void b(f8_2 o) {}
    public static void a(f8_2 o, android.media.MediaPlayer player) {}
}
