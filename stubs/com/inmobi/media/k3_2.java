// Stand-in for com.inmobi.media.k3_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class k3_2 {
    public static void b(android.view.WindowInsets insets, android.content.Context context) {}
    public static void a(Integer value, android.content.Context context) {}
}
