package ads;

public final class OrientationStat extends BaseStat {
    public final String value;

    public OrientationStat(String pageName, String value) {
        // The fixed "orientation" fills the page-name slot and pageName fills the point-name slot.
        super("orientation", pageName);
        this.value = value;
    }
}
