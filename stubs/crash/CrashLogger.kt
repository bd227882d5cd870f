// Stand-in for a Facebook SDK internal (crash shield handler).
package crash

object CrashLogger {
    /**
     * This never reports a crashing owner, unlike the Facebook SDK's crash shield, which reports
     * the classes it has disabled.
     */
    @JvmStatic fun isCrashing(owner: Any): Boolean = false
    @JvmStatic fun handleThrowable(owner: Any, throwable: Throwable) {}
    @JvmStatic fun handle(owner: Any, throwable: Throwable) {}
}
