// Stand-in for an ad SDK internal (network service).
package ad.session

class NetworkService
