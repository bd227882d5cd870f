// Stand-in for an obfuscated ironSource internal.
package com.ironsource;

public class j4_2 {
    public interface d_2 {}
    public static class C { public void c(j4_2 controller, String name, d_2 listener) {} }
    public static final C c = new C();
}
