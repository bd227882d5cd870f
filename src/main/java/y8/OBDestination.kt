/*
 * Three-valued enum of the destinations the onboarding can lead to.
 */
package y8

enum class OBDestination { LANGUAGE, ONBOARDING, NO_CONFIG }
