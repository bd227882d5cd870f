// Stand-in for com.my.target.l0_2: an obfuscated myTarget internal; holds a clickable field.
package com.my.target;

public class l0_2 {
    public B_2.Clickable C;
}
