// Stand-in for X5.g_2: an obfuscated ExoPlayer internal; does nothing.
package X5;

public class g_2 {
    public static void a(g_2 o, Object value) {}
    public static class a_2 { public Holder b; }
    public static class Holder { public Object m; }
}
