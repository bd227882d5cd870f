// Stand-in for Z5.x_2: an obfuscated ExoPlayer source-info listener.
package Z5;

public interface x_2 {
    void t(long durationUs, boolean isSeekable, boolean isLive);
}
