// Stand-in for com.ironsource.q5_2: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class q5_2 {
    public static void K(q5_2 o) {}
}
