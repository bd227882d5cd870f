// Stand-in for an SDK internal (service controller).
package services

open class ServiceController
