/*
 * Single-method interface that receives an AdError to report.
 */
package error;

import ads.AdError;

public interface ErrorReporter {
    void report(AdError error);
}
