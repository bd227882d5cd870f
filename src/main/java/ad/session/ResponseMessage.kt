package ad.session

/** A message a response handler dispatches to the ad template. */
class ResponseMessage
