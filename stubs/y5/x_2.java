// Stand-in for y5.x_2: an obfuscated ExoPlayer internal; declares nothing.
package y5;

public class x_2 {
}
