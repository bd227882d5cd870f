// Stand-in for com.ironsource.sdk.controller.v_2: an obfuscated ironSource internal; does nothing.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 o, String s) {}
    public static void l(v_2 o, com.ironsource.zf f) {}
}
