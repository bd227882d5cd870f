// Stand-in for com.vungle.ads.l_2: an obfuscated Vungle internal; does nothing.
package com.vungle.ads;

public class l_2 {
    public static void d() {}
}
