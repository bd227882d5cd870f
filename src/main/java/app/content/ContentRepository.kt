package app.content

import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase

/** The space customizer's data: the Remote Config lists are read by the loaders, unlocks by [source]. */
class ContentRepository(val source: AppDatabase)
