// Stand-in for com.vungle.ads.internal.util.a_2: an obfuscated Vungle internal; does nothing.
package com.vungle.ads.internal.util;

public class a_2 {
    public static void a(a_2 o) {}
}
