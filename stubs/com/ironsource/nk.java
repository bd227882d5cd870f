// Stand-in for an obfuscated ironSource internal.
package com.ironsource;

public class nk {
    public static class A { public void c(com.unity3d.mediation.LevelPlayInitListener listener, ta_2 result, dq error) {} }
    public static final A a = new A();
}
