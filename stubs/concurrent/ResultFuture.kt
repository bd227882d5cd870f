// Stand-in for a WorkManager internal (result future).
package concurrent

import java.util.concurrent.CompletableFuture

open class ResultFuture : CompletableFuture<Any?>()
