// Stand-ins for the measurement API's request types (the unsupported calls take them).
package app.measurement

class DeletionRequest
class WebSourceRegistrationRequest
class WebTriggerRegistrationRequest
object WebSourceRequestSupport { @JvmStatic fun check() {} }
