// Stand-in for an SDK internal (service state holder).
package services

open class ServiceStateHolder
