// Stand-in for d4.l_2: an obfuscated Facebook SDK holder; no context or app id.
package d4;

public final class l_2 {
    public static android.content.Context a() { return null; }
    public static String b() { return null; }
}
