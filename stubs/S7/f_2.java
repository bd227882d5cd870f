// Stand-in for S7.f_2: an obfuscated event listener.
package S7;

public interface f_2 {
    void a(e_2 event);
}
