// Stand-in for an ad SDK internal (ad tracker; its name is a log tag).
package ad.session

class AdTracker
