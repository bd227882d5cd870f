// Stand-in for p6.u_2: an obfuscated ExoPlayer internal; holds nothing.
package p6;

public class u_2 {
    public Object c() { return null; }
    public interface a_2 { void a(Object value); }
}
