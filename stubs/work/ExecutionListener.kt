// Stand-in for a WorkManager internal (execution listener).
package work

import logging.Log2

interface ExecutionListener { fun onExecuted(id: Log2.Id, needsReschedule: Boolean) }
