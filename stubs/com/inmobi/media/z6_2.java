// Stand-in for com.inmobi.media.z6_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class z6_2 {
    public static void a(z6_2 o, android.view.View view) {}
}
