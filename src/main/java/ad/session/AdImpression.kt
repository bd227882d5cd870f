package ad.session

/** An impression being shown, with the dependencies it was built from. */
class AdImpression(val impressionDependency: ImpressionDependency)
