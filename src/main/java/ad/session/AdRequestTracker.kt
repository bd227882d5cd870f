/*
 * Holds the request body builder and exposes the default event tracker as an EventTracker.
 */
package ad.session

class AdRequestTracker(
    sdkInitializer: SdkInitializer,
    networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    eventTracker: DefaultEventTracker,
) {
    val eventTracker: EventTracker = eventTracker
}
