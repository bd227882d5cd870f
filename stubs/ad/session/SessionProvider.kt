// Stand-in for an ad SDK internal (session provider).
package ad.session

class SessionProvider(val owner: SessionOwner)
