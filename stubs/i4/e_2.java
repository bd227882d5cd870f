// Stand-in for i4.e_2: an obfuscated Facebook internal; does nothing.
package i4;

public final class e_2 {
    public static final e_2 a = new e_2();
    public void a() {}
}
