// Stand-in for an obfuscated myTarget internal.
package com.my.target;

public class J_2 { public void e(v0_2 section, android.content.Context context, Runnable next) {} }
