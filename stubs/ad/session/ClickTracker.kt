// Stand-in for an ad SDK internal (click tracker; its name is a log tag).
package ad.session

class ClickTracker
