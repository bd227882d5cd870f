// Stand-ins for the measurement API's support checks (nothing to check here).
package app.requests

object DeletionRequestSupport { @JvmStatic fun check() {} }
object WebTriggerRequestSupport { @JvmStatic fun check() {} }
