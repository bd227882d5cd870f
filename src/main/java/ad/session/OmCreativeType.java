/*
 * Creative types; OmSessionConfiguration.create rejects DEFINED_BY_JAVASCRIPT.
 */
package ad.session;

public enum OmCreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
