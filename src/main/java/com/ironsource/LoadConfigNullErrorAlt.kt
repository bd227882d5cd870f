/*
 * Singleton zero-argument action with the same null-config message, but built through
 * LoadErrors.buildLoadError rather than buildLoadTaskError.
 */
package com.ironsource

import com.ironsource.functions.Action
import com.ironsource.mediationsdk.logger.IronSourceError
import kotlin.jvm.internal.Lambda

internal object LoadConfigNullErrorAlt : Lambda<IronSourceError>(0), Action<IronSourceError> {
    /**
     * The builder runs on every invoke, since the object stores no error between calls.
     */
    override fun invoke(): IronSourceError =
        LoadErrors.buildLoadError("Load task config is null")
}
