// Stand-in for S7.e_2: an obfuscated event; holds nothing.
package S7;

public class e_2 {
}
