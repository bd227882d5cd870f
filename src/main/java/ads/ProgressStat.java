/*
 * A stat carrying a value and a pValue; the type and URL go to BaseStat, and toString prints both
 * numbers.
 */
package ads;

public final class ProgressStat extends BaseStat {
    public float value;
    public float pValue;

    @Override
    public final String toString() {
        return "ProgressStat{value=" + value + ", pvalue=" + pValue + "}";
    }

    public ProgressStat(String type, String url) {
        super(type, url);
    }
}
