// Stand-in for com.facebook.internal.p_2: an obfuscated Facebook internal; fetches nothing.
package com.facebook.internal;

public final class p_2 {
    public static o_2 f(String appId, boolean force) { return null; }
    public static class b_2 { public void onSuccess() {} }
}
