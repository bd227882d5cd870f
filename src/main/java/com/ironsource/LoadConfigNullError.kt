/*
 * Stateless singleton zero-argument action that yields an IronSourceError whose message reports a
 * null load task config.
 */
package com.ironsource

import com.ironsource.functions.Action
import com.ironsource.mediationsdk.logger.IronSourceError
import kotlin.jvm.internal.Lambda

internal object LoadConfigNullError : Lambda<IronSourceError>(0), Action<IronSourceError> {
    /**
     * Calls LoadErrors.buildLoadTaskError again on every invoke, since the object keeps no error
     * of its own.
     */
    override fun invoke(): IronSourceError =
        LoadErrors.buildLoadTaskError("Load task config is null")
}
