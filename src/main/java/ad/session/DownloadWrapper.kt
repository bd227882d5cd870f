/*
 * Wraps an ExoPlayer download and exposes its request id and URI as strings.
 */
package ad.session

import com.google.android.exoplayer2.offline.Download

internal data class DownloadWrapper(
    val download: Download
) {
    val requestId: String get() = download.request.id
    val requestUri: String get() = download.request.uri.toString()
}
