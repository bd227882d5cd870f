// Stand-in for com.facebook.internal.o_2: an obfuscated Facebook internal; holds no settings.
package com.facebook.internal;

public class o_2 {
    public String k;
}
