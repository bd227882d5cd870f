/*
 * Holds the application context and a MediaPlayer that stays null until assigned.
 */
package app.media

import android.app.Application
import android.content.Context
import android.media.MediaPlayer

class SoundPlayer(application: Application) {
    val application: Context = application
    var player: MediaPlayer? = null
}
