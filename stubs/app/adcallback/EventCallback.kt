// Stand-in for an ad SDK internal (event callback).
package app.adcallback

import app.adevents.AdEvent

interface EventCallback { fun onEvent(event: AdEvent) }
