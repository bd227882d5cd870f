// Stand-in for a media3 internal (media source info).
package app.player.source

open class MediaSourceInfo { open class PeriodId }
