// Stand-in for a Room internal (table change tracker).
package app.support

open class TableChangeTracker
