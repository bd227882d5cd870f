/*
 * Who reports an OM signal: native code, JavaScript or nobody.
 */
package ad.session;

public enum OmOwner {
    NATIVE, JAVASCRIPT, NONE
}
