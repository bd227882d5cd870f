// Stand-in for e4.a_2: an obfuscated Facebook internal; holds a flag.
package e4;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;
}
