// Stand-in for com.my.target.a0_2: an obfuscated myTarget internal; declares only its listener type.
package com.my.target;

public class a0_2 {
    public interface a_2 { void c(int kind, android.view.View view); }
}
