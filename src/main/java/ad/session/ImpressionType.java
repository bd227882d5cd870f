/*
 * BEGIN_TO_RENDER is the only value, and OmSessionConfiguration always uses it.
 */
package ad.session;

public enum ImpressionType {
    BEGIN_TO_RENDER
}
