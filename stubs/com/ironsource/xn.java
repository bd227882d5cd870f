// Stand-in for com.ironsource.xn: an obfuscated ironSource internal; declares nothing.
package com.ironsource;

public class xn {
}
