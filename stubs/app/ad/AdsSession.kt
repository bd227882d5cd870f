// Stand-in for a Facebook SDK internal (app indexing session state).
package app.ad

import java.util.concurrent.atomic.AtomicBoolean

object AdsSession {
    interface Indexer { fun schedule() }
    @JvmField val appIndexingEnabled = AtomicBoolean(false)
    @JvmField var deviceSessionId: String? = null
    @JvmField var indexer: Indexer? = null
    @JvmField var checkingSession = false
    @JvmStatic fun currentDeviceSessionId(): String? = deviceSessionId
}
