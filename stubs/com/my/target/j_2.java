// Stand-in for com.my.target.j_2: an obfuscated myTarget internal; holds a click handler and a url.
package com.my.target;

public class j_2 {
    public ClickHandler b;
    public String d;
    public interface ClickHandler { boolean d(); void b(android.content.Context context); }
}
