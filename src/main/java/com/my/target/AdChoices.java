/*
 * Value types for a banner's AdChoices mark: the outer one, built by AdChoicesParser, pairs icon
 * and link; the nested one holds one menu entry's fields, all public and mutable.
 */
package com.my.target;

import media.BannerImageHolder;

/** The AdChoices mark of a banner: its icon (a) and the link it opens (b). */
public final class AdChoices {
    public final BannerImageHolder a;
    public final String b;

    public AdChoices(BannerImageHolder icon, String link) {
        this.a = icon;
        this.b = link;
    }

    /** One entry of the AdChoices menu. */
    public static final class AdChoicesOption {
        public String id;
        public String type;
        public String url;
        public String statUrl;
        public String copyText;
        public boolean dismissAfter;
    }
}
