// Stand-in for com.my.target.d8_2: an obfuscated myTarget internal; declares only its listener type.
package com.my.target;

public class d8_2 {
    public interface a_2 { void c(int kind, android.view.View view); }
}
