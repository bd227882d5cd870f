// Stand-in for k7.t_2: an obfuscated deferred provider; holds its listener and content.
package k7;

public class t_2 {
    public static final Object d = new Object();
    public Listener a;
    public Object b = d;
    public interface Listener { void c(Object content); }
}
