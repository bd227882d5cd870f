// Stand-in for an ExoPlayer internal (playlist timeline made of child timelines).
package app.tasks

import com.google.android.exoplayer2.Timeline

abstract class CompositeTimeline(@JvmField val childTimelines: Array<Timeline>) : Timeline()
