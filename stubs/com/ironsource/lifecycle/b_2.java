// Stand-in for com.ironsource.lifecycle.b_2: an obfuscated ironSource internal; does nothing.
package com.ironsource.lifecycle;

public class b_2 {
    public static void b(b_2 o) {}
}
