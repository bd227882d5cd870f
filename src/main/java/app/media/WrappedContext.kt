package app.media

import android.content.Context
import android.content.ContextWrapper

// A light wrapper that delegates to the base context.
class WrappedContext(base: Context) : ContextWrapper(base)
