// Stand-in for com.inmobi.media.Y7_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Y7_2 {
    public static void a(Y7_2 o, android.view.View view) {}
}
