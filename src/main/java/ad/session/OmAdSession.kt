/*
 * Holds the one shared SDK state; OpenMeasurementManager.initialize sets isActivated.
 */
package ad.session

/** The OM SDK: sessions may be built only once it is activated. */
object OmAdSession {
    val sdk = Sdk()

    class Sdk {
        var isActivated = false
    }
}
