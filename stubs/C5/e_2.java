// Stand-in for C5.e_2: an obfuscated ExoPlayer error; holds nothing.
package C5;

public class e_2 {
}
