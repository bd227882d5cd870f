// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError: ironSource's error; holds nothing.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
