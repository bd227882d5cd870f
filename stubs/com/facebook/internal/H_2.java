// Stand-in for com.facebook.internal.H_2: an obfuscated Facebook internal; does nothing.
package com.facebook.internal;

public class H_2 {
    public void cancel() {}
}
