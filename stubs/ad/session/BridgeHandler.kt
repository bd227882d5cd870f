// Stand-in for an ad SDK internal (bridge handler).
package ad.session

import android.os.Handler

class BridgeHandler(val handler: Handler)
