// Stand-in for an InMobi internal (bridge action).
package callbacks

open class Action
