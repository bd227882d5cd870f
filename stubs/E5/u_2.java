// Stand-in for E5.u_2: an obfuscated ExoPlayer timeline; holds a duration.
package E5;

public class u_2 {
    public long durationUs;
    public boolean isSeekable;
    public static class b_2 extends u_2 { public b_2(long durationUs) { this.durationUs = durationUs; } }
}
