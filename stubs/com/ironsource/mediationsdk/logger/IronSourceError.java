// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError: ironSource's error; holds nothing.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public int errorCode;
    public String errorMessage;
    public IronSourceError() {}
    public IronSourceError(int errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }
    public String getErrorMessage() { return errorMessage; }
}
