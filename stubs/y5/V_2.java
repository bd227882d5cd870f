// Stand-in for y5.V_2: an obfuscated ExoPlayer message; holds its target and payload.
package y5;

public class V_2 {
    public Target a;
    public int d;
    public Object e;
    public void b(boolean processed) {}
    public interface Target { void handleMessage(int type, Object payload) throws m_2; }
}
