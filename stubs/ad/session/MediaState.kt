// Stand-in for an ad SDK internal (media state).
package ad.session

class MediaState(val adUnitId: Any?, val videoView: Any?, val playerState: Any?, val timeline: Any?, val tempFileHelper: Any?, val trackerState: Any?)
