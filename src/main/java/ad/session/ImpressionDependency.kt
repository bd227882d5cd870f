package ad.session

/** What an impression is built from: its player. */
class ImpressionDependency(val adPlayer: AdPlayer)
