// Stand-in for y5.N_2: an obfuscated ExoPlayer internal; holds a listener.
package y5;

public class N_2 {
    public Listener h;
    public interface Listener { void k(int windowIndex, Z5.q_2.b_2 periodId); }
    public static class a_2 { public N_2 this$0; }
}
