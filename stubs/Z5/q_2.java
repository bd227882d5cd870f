// Stand-in for Z5.q_2: an obfuscated ExoPlayer media source; declares its period id type.
package Z5;

public class q_2 {
    public static class b_2 {}
}
