// Stand-in for an ad SDK internal (show callback).
package app.adcallback

import app.adevents.ShowError

interface ShowCallback { fun onShowError(error: ShowError) }
