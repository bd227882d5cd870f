// Stand-in for com.my.target.c1_2: an obfuscated myTarget internal; holds a listener field.
package com.my.target;

public class c1_2 {
    public Object h;
    public Z0_2 p;
}
