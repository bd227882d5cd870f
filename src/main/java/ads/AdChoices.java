/*
 * Value object whose four fields are final and are set only by the constructor.
 */
package ads;

/** A named entry of a banner's stats: name, title, code and icon resource. */
public class AdChoices {
    public final String name;
    public final String title;
    public final int code;
    public final int iconRes;

    public AdChoices(String name, String title, int code, int iconRes) {
        this.name = name;
        this.title = title;
        this.code = code;
        this.iconRes = iconRes;
    }
}
