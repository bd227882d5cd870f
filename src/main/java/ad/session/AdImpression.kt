package ad.session

/** An impression being shown, with the dependencies it was built from. */
class AdImpression(
    val impressionDependency: ImpressionDependency,
    val session: ImpressionSessionImpl? = null,
    val adSession: AdSessionImpl? = null,
    val tracker: TrackerImpl? = null,
    val omSession: OmSessionImpl? = null
)
