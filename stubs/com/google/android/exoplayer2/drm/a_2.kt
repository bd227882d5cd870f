// Stand-in for an obfuscated ExoPlayer DRM internal.
package com.google.android.exoplayer2.drm

open class a_2 { open fun f(error: Exception?) {} }
