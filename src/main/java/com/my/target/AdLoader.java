/*
 * Carries no state here; Listener is an empty marker interface.
 */
package com.my.target;

/** The loader a response came from; parsers pass it through. */
public class AdLoader {
    public interface Listener {
    }
}
