// Stand-in for com.ironsource.hk: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class hk {
    public static void e(hk o) {}
    public static void g(hk o, com.unity3d.mediation.LevelPlayAdInfo info) {}
}
