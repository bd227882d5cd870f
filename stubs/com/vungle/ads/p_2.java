// Stand-in for com.vungle.ads.p_2: an obfuscated Vungle internal; does nothing.
package com.vungle.ads;

public class p_2 {
    public static void a(p_2 o, l0_2 l) {}
}
