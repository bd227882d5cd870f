// Stand-in for com.applovin.impl.mediation.debugger.ui.testmode.a_2: an obfuscated AppLovin internal; does nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

public class a_2 {
    public static void a(a_2 o, android.view.View view) {}
    public static void b(a_2 o, android.view.View view) {}
    public static void c(a_2 o, android.view.View view) {}
    public static void d(a_2 o, android.view.View view) {}
}
