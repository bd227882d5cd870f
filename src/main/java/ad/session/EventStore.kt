package ad.session

import android.content.SharedPreferences

/** Where tracking events that failed to send are kept. */
class EventStore(val preferences: SharedPreferences)
