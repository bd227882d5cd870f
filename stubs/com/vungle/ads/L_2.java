// Stand-in for com.vungle.ads.L_2: an obfuscated Vungle internal; does nothing.
package com.vungle.ads;

public class L_2 {
    public static void c(L_2 o, android.view.View view) {}
    public static void e(L_2 o, android.view.View view) {}
    public static final class b { public static void a(L_2 o) {} }
}
