// Stand-in for the Topics API wrapper on the platform TopicsManager (API 34).
package topics

import android.adservices.topics.TopicsManager

open class TopicsManagerApi34(manager: TopicsManager) : TopicsManagerApi33(manager)
