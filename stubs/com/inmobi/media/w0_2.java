// Stand-in for com.inmobi.media.w0_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class w0_2 {
    public static void a(w0_2 o, qb_2 response) {}
    public static void a(w0_2 o, org.json.JSONObject response) {}
    public static void a(android.content.Context context, w0_2 o) {}
    public static void b(w0_2 o, S9_2 s) {}
    public static void c(w0_2 o, S9_2 s) {}
    public static void d(w0_2 o) {}
    public static void a(w0_2 o, callbacks.Action action, callbacks.ValueCallback callback) {}
}
