// Stand-in for a Facebook SDK internal (view tree indexer).
package app.indexing

import com.facebook.AccessToken
import com.facebook.GraphRequest

open class ViewTreeIndexer {
    @JvmField var lastChecksum: String? = null
    open fun sendIndexingRequest(request: GraphRequest?, checksum: String?) { lastChecksum = checksum }
    object RequestFactory { @JvmStatic fun create(tree: String, token: AccessToken?, appId: String?): GraphRequest? = null }
}
