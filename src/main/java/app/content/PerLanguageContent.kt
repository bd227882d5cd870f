/*
 * Reads JSON lists from Firebase Remote Config with Moshi and, for entries kept per language,
 * picks the one that matches the saved app language. The category and onboarding repositories both
 * parse a list of language entries, choose one entry and return its inner list. Each step falls
 * back to an empty list.
 */
package app.content

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguageWithLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import prefs.Preferences

/** A Remote Config JSON list; an empty value gives an empty list. */
internal fun <T> readList(key: String, type: Class<T>): List<T> {
    val json = FirebaseRemoteConfig.getInstance().getString(key)
    // Empty text returns here, before any Moshi work is done.
    if (json.isEmpty()) return emptyList()
    // A new Moshi is built on every call. The parameterized type gives Moshi the element class,
    // which erasure hides. Malformed JSON throws from fromJson, and a JSON null gives an empty
    // list.
    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json) ?: emptyList()
}

/** The entry for the saved app language, else the first entry. */
private fun <T> List<T>.forAppLanguage(preferences: Preferences, language: (T) -> String?): T? {
    val code = Language.getLanguageById(preferences.getIdLanguage()).countryCode
    // Example: entries [en, fr] with saved code fr give the fr entry, code de gives en, and an
    // empty list gives null.
    return firstOrNull { language(it) == code } ?: firstOrNull()
}

/** Space-language categories per app language (Remote Config `category_space_language`). */
class CategoryLanguageRepository(val preferences: Preferences) {
    fun getCategoryLanguages(): List<CategoryLanguage> {
        // A missing entry or a null listCategory becomes an empty list through orEmpty.
        return readList("category_space_language", CategoryLanguageWithLanguage::class.java)
            .forAppLanguage(preferences) { it.language }?.listCategory.orEmpty()
    }
}

class CategoryLanguagesHolder(val repository: CategoryLanguageRepository)

/** Onboarding pages per app language (Remote Config `onboarding`). */
class OnBoardingRepository(val preferences: Preferences) {
    fun getOnBoardingScreens(): List<OnBoardingScreen> {
        return readList("onboarding", OnBoardingLanguage::class.java)
            .forAppLanguage(preferences) { it.language }?.onBoardingScreen.orEmpty()
    }
}

class OnBoardingHolder(val repository: OnBoardingRepository)
