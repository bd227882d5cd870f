// Stand-in for Z5.w_2: an obfuscated ExoPlayer media source; holds its timeline state.
package Z5;

public class w_2 {
    public E5.u_2 A;
    public Object t;
    public long B;
    public boolean C;
    public boolean H;
    public int D;
    public Object i;
    public boolean x;
    public void l() {}
}
