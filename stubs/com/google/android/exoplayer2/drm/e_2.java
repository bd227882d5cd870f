// Stand-in for com.google.android.exoplayer2.drm.e_2: an obfuscated ExoPlayer DRM event dispatcher; does nothing.
package com.google.android.exoplayer2.drm;

public class e_2 {
    public void k(int windowIndex, Object periodId) {}
    public void L(int windowIndex, Object periodId) {}
    public static class a_2 { public int a; public Object b; }
}
