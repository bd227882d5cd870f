// Stand-in for a media internal (media source).
package source

open class Source { open class PeriodId }
