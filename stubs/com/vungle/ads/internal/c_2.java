// Stand-in for com.vungle.ads.internal.c_2: an obfuscated Vungle internal; does nothing.
package com.vungle.ads.internal;

public class c_2 {
    public static final class a { public static void b(c_2 o) {} }
}
