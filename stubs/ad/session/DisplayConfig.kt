// Stand-in for an ad SDK internal (display config).
package ad.session

class DisplayConfig
