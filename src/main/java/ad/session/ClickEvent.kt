package ad.session

/** A click on an ad, sent on its session's event channel. */
data class ClickEvent(val adId: String, val isCta: Boolean)
