// Stand-in for an ad SDK internal (player tracker; its name is a log tag).
package ad.session

class PlayerTracker
