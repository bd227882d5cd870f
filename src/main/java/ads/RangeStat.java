/*
 * Extends AdChoices with start and end values and a visibility flag; the constructor passes its
 * arguments straight to the parent.
 */
package ads;

public final class RangeStat extends AdChoices {
    public float startValue;
    public float endValue;
    public boolean visible;

    public RangeStat(String name, String title, int code, int iconRes) {
        super(name, title, code, iconRes);
    }
}
