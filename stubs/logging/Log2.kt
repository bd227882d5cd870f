// Stand-in for a WorkManager internal (work spec id helper).
package logging

object Log2 {
    class Id(@JvmField val workSpecId: String)
    @JvmStatic fun idOf(spec: Any?): Id = Id(spec.toString())
}
