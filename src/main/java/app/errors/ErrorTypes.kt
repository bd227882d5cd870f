package app.errors

import model.ErrorInfo

import types.TypeCapture

internal object ErrorTypes {

    /**
     * The anonymous subclass keeps ErrorInfo as a type argument that can be read at runtime.
     */
    @JvmField
    val errorTypeToken = object : TypeCapture.Token<ErrorInfo>() {}
}
