/*
 * Holds one reusable Guava type token that captures the ErrorInfo type.
 */
package app.errors

import model.ErrorInfo

import com.google.common.reflect.TypeToken

internal object ErrorTypes {

    @JvmField
    val errorTypeToken = object : TypeToken<ErrorInfo>() {}
}
