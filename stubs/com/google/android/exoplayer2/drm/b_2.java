// Stand-in for com.google.android.exoplayer2.drm.b_2: an obfuscated ExoPlayer DRM session manager; holds its reference set.
package com.google.android.exoplayer2.drm;

public class b_2 {
    public java.util.Set<Object> n = new java.util.HashSet<>();
    public static class d_2 { public boolean d; public Session c; public Object b; public b_2 this$0; }
    public interface Session { void f(Object eventDispatcher); }
}
