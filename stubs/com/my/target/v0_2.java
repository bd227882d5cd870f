// Stand-in for an obfuscated myTarget internal.
package com.my.target;

public class v0_2 {}
