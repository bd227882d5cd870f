/*
 * Holds a shown ad's config, state and view protocol. The event channel stays null until assigned,
 * and the config's storage keeps a total duration that starts at zero.
 */
package ad.session

/** Session type the bridge finishes on a template JavaScript error. */
const val TYPE_SISTEMA = 1

/**
 * The session of a shown ad: its config (type, storage of the video's total duration), its state,
 * the video protocol of its view and the channel its click events go to.
 */
open class AdSession(val config: Config, val viewProtocol: VideoProtocol) {
    val state = State()
    var eventChannel: EventChannel? = null

    /** Ends the session. */
    open fun finish() {
        // Subclasses may override finish; this base only clears the flag, which starts true.
        state.isActive = false
    }

    class Config(val type: Int) {
        val storage = Storage()
    }

    class Storage {
        var totalDuration = 0f
    }

    class State {
        var isActive = true
    }

    class EventChannel(val sink: Sink)

    fun interface Sink {
        fun send(event: ClickEvent)
    }
}
