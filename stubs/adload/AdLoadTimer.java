// Stand-in for adload.AdLoadTimer: a renamed ad SDK internal (load timeout); does nothing.
package adload;

public class AdLoadTimer {
    public void loadAdTimeout() {}
}
