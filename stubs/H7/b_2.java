// Stand-in for H7.b_2: an obfuscated provider.
package H7;

public interface b_2 {
}
