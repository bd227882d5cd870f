// Stand-in for com.ironsource.zf: an obfuscated ironSource internal; declares nothing.
package com.ironsource;

public class zf {
}
