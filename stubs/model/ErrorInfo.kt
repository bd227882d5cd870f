// Stand-in for a library's error info type.
package model

open class ErrorInfo
