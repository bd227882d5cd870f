// Stand-in for the Topics API response: the topic ids.
package topics

class TopicsResponse(@JvmField val topics: List<Long>)
