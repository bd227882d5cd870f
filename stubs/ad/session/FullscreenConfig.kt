// Stand-in for an ad SDK internal (fullscreen config).
package ad.session

class FullscreenConfig
