// Stand-in for an ad SDK internal (session owner).
package ad.session

open class SessionOwner
