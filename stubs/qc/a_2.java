// Stand-in for qc.a_2: an obfuscated list holder; keeps the list.
package qc;

public class a_2 {
    public final java.util.List<Object> a;
    public a_2(java.util.List<Object> list) { this.a = list; }
}
