/*
 * Wraps a call to reportFullyDrawn on the given activity as a function.
 */
package app.runnables

class ReportDrawnAction(
    @JvmField val activity: NativeBackupManager
) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
