// Stand-in for e4.c_2: an obfuscated Facebook internal; an empty map.
package e4;

public final class c_2 {
    public static java.util.Map<String, Object> a() { return new java.util.HashMap<>(); }
    public static final class a_2 { public static void a(org.json.JSONObject json) {} }
}
