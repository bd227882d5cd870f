// Stand-in for com.my.target.i_2: an obfuscated myTarget internal; holds a listener field.
package com.my.target;

public class i_2 {
    public Object k;
}
