// Stand-in for a WorkManager internal (execution listener).
package work

import logging.SessionLog

interface ExecutionListener { fun onExecuted(id: SessionLog.Id, needsReschedule: Boolean) }
