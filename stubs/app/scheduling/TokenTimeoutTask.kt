// Stand-in for a WorkManager internal (token timeout).
package app.scheduling

import app.adchoices.AdChoicesParser

open class TokenTimeoutTask {
    open class Launcher { open fun stopWork(token: AdChoicesParser, reason: Int) {} }
    @JvmField val launcher = Launcher()
}
