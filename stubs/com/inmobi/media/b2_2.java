// Stand-in for com.inmobi.media.b2_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class b2_2 {
    public static void a(b2_2 o, android.view.View view) {}
}
