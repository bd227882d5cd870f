// Stand-in for u4.a_2: an obfuscated Facebook crash shield; reports nothing as crashing.
package u4;

public final class a_2 {
    public static boolean b(Object o) { return false; }
    public static void a(Object o, Throwable t) {}
}
