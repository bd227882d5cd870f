// Stand-in for com.my.target.R0_2: an obfuscated myTarget internal; holds a listener field.
package com.my.target;

public class R0_2 {
    public Object r;
}
