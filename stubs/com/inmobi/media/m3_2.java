// Stand-in for com.inmobi.media.m3_2: an obfuscated InMobi internal (a touch handler); handles nothing.
package com.inmobi.media;

public class m3_2 {
    public static boolean b(m3_2 o, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
