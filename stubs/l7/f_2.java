// Stand-in for l7.f_2: an obfuscated future helper; declares its completer type.
package l7;

public class f_2 {
    public interface b_2<T> {}
    public void l(Object value) {}
    public void m(Throwable t) {}
}
