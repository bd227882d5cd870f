// Stand-in for an SDK internal (service controller).
package service

open class ServiceController
