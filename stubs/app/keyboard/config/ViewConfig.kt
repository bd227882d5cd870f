// Stand-in for a Facebook SDK internal (app-indexing activity state).
package app.keyboard.config

object ViewConfig { @JvmStatic fun isActive(): Boolean = false }
