// Stand-in for y5.m_2: an obfuscated ExoPlayer exception.
package y5;

public class m_2 extends Exception {
}
