/*
 * Declares no members; all of its behavior comes from LinkOpener.
 */
package ads;

import ad.session.LinkOpener;

public final class ImageBanner extends LinkOpener {
}
