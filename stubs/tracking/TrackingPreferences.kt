// Stand-in for a renamed Braly ads internal (tracking preferences); holds its context.
package tracking

import android.content.Context

class TrackingPreferences(@JvmField val context: Context)
