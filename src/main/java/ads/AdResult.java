/*
 * Response holding at most one creative, so its size is 0 or 1.
 */
package ads;

public final class AdResult extends AdResponse {
    public AdCreative creative;

    @Override
    public int getSize() {
        return creative == null ? 0 : 1;
    }
}
