// Stand-in for an SDK internal (network client).
package remote

open class Client { open class Request { open class Callback(@JvmField val outer: Request) } }
