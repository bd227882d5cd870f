// Stand-in for an ad SDK internal (default event tracker).
package ad.session

class DefaultEventTracker : EventTracker
