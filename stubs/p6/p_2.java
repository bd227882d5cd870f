// Stand-in for p6.p_2: an obfuscated ExoPlayer log.
package p6;

public final class p_2 {
    public static void d(String tag, String message, Throwable t) {}
}
