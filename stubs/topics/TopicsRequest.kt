// Stand-in for the Topics API request.
package topics

class TopicsRequest(@JvmField val adsSdkName: String = "", @JvmField val shouldRecordObservation: Boolean = true)
