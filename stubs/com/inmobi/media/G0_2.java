// Stand-in for com.inmobi.media.G0_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class G0_2 {
    public static void a(G0_2 o, android.app.ApplicationExitInfo info) {}
}
