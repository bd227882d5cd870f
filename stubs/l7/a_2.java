// Stand-in for l7.a_2: an obfuscated thread factory; holds a priority and policy.
package l7;

public class a_2 {
    public int d;
    public android.os.StrictMode.ThreadPolicy f;
}
