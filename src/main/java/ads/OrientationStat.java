package ads;

public final class OrientationStat extends BaseStat {
    public final String value;

    public OrientationStat(String url, String value) {
        // The fixed "orientation" is the stat's type.
        super("orientation", url);
        this.value = value;
    }
}
