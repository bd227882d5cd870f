// Stand-in for a media internal (media source event).
package app.tasks

open class MediaSourceEvent
