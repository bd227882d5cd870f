package ad.session

import offline.DownloadItem

internal data class DownloadWrapper(
    val download: DownloadItem
) {
    /**
     * Read from the wrapped request on every access, not stored.
     */
    val requestId: String get() = download.request.id
    val requestUri: String get() = download.request.uri.toString()
}
