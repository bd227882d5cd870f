// Stand-in for l4.c_2: an obfuscated Facebook internal; declares nothing.
package l4;

public final class c_2 {
}
