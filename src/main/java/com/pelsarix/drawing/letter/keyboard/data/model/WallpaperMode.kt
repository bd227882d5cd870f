package com.pelsarix.drawing.letter.keyboard.data.model

enum class WallpaperMode { BOTH, HOME, LOCK }
