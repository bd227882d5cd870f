// Stand-in for an SDK internal (failure listener).
package remote

interface FailureListener { fun onFailure(request: Client.Request, throwable: Throwable) }
