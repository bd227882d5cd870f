// Stand-in for an ad SDK internal (player callback).
package ad.session

interface PlayerCallback
