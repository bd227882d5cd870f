/*
 * Holder that pairs a URL with a label and a description, all assigned once in the constructor.
 */
package ad.session;

import java.net.URL;

public final class UrlResource {
    public final String description;
    public final String label;
    public final URL url;

    public UrlResource(String label, URL url, String description) {
        this.label = label;
        this.url = url;
        this.description = description;
    }
}
