// Stand-in for an AndroidX activity internal (a ComponentActivity under another name).
package app.runnables

open class NativeBackupManager : androidx.activity.ComponentActivity() {
    class PendingCallback { @JvmField var runnable: Runnable? = null }
}
