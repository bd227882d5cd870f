// Stand-in for an SDK internal (message channel).
package app.messaging

open class MessageChannel {
    fun interface Receiver { fun receive(text: String?) }
    open class Sender(@JvmField val receiver: Receiver)
}
