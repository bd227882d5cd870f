// Stand-in for an ad SDK internal (ad container).
package ad.session

class AdContainer
