// Stand-in for A5.j_2: an obfuscated ExoPlayer internal; declares its listener holder.
package A5;

public class j_2 {
    public static class a_2 { public Listener b; }
    public interface Listener { void d(Exception e); void i(Exception e); }
}
