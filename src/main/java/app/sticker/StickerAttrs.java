/*
 * Holds one shared static array of five integer attribute ids.
 */
package app.sticker;

public final class StickerAttrs {
    public static final int[] attrIds = {2130968751, 2130968752, 2130968775, 2130969773, 2130969776};
}
