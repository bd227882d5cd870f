/*
 * Abstract checked exception that ad session errors extend.
 */
package ad.session;

public abstract class AdException extends Exception {
}
