/*
 * Mutable option holder that starts enabled, with index -1 and no value or label.
 */
package ads;

public final class Option {
    public boolean enabled;
    public int index;
    public Object value;
    public String label;
    {
        enabled = true;
        index = -1;
        value = null;
        label = null;
    }
}
