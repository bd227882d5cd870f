// Stand-in for an ad SDK internal (request body builder).
package ad.session

class RequestBodyBuilder
