/*
 * The three quartile marks, declared in the order playback passes them, so ordinal order follows
 * playback progress.
 */
package ad.session

/** Playback quartile reached by a video. */
enum class QuartileState {
    FIRST, MIDDLE, THIRD
}
