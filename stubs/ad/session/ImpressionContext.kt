// Stand-in for an ad SDK internal (impression context).
package ad.session

class ImpressionContext
