// Stand-in for an SDK internal (upload task).
package uploads

import java.io.OutputStream
import java.util.concurrent.Semaphore

open class UploadTask {
    fun interface State { fun current(): ByteArray }
    @JvmField val semaphore = Semaphore(1)
    @JvmField var output: OutputStream? = null
    @JvmField var state: State = State { ByteArray(0) }
}
