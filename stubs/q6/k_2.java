// Stand-in for q6.k_2: an obfuscated ExoPlayer internal; declares its callback holder.
package q6;

public class k_2 {
    public static class a_2 { public Callback b; }
    public interface Callback { void a(String message); void s(C5.e_2 error); }
}
