// Stand-in for com.vungle.ads.internal.network.e_2: an obfuscated Vungle internal; does nothing.
package com.vungle.ads.internal.network;

public class e_2 {
    public static void a(e_2 o, String s) {}
}
