// Stand-in for an ironSource internal function type.
package com.ironsource.functions

typealias Action<R> = () -> R
