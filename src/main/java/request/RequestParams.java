package request;

/** Extra request parameters of an ad config. */
public final class RequestParams {
}
