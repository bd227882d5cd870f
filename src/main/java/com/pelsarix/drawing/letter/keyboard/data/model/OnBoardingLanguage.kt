/*
 * Holds one language's onboarding screens, which Moshi reads from the "onboarding" JSON key. The
 * class parcels itself by hand: first the language string, then the screen count, then each screen
 * in order.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

@Keep
data class OnBoardingLanguage(
    val language:String,
    @Json(name = "onboarding")
    val onBoardingScreen:List<OnBoardingScreen>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeString(language)
        writeInt(onBoardingScreen.size)
        onBoardingScreen.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingLanguage> {
        override fun createFromParcel(parcel: android.os.Parcel): OnBoardingLanguage {
            // Fields must be read in the same order writeToParcel wrote them. The count sets how
            // many screens are read back, and a null language makes the !! throw.
            val language = parcel.readString()
            val screenSize = parcel.readInt()
            return OnBoardingLanguage(
                language!!,
                List(screenSize) { parcelableCreator<OnBoardingScreen>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<OnBoardingLanguage?> = arrayOfNulls(size)
    }
}
