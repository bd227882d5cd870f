// Stand-in for o4.d_2: an obfuscated Facebook internal; does nothing.
package o4;

public final class d_2 {
    public static void a() {}
}
