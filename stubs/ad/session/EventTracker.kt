// Stand-in for an ad SDK internal (event tracker).
package ad.session

interface EventTracker
