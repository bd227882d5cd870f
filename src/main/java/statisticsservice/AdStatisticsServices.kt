package statisticsservice

import statistics.AdStatistics

/** The app's ad statistics service. */
class AdStatisticsServices : AdStatistics()
