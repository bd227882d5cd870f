// Stand-in for com.my.target.s0_2: an obfuscated myTarget internal; declares only its listener type.
package com.my.target;

public class s0_2 {
    public interface d_2 { void a(int kind); void b(); }
}
