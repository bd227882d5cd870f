/*
 * A callable and two actions for the language screen. They read the saved language id, save a
 * chosen language and end the loading state.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.Language
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/** The saved app language id. */
class LanguageCountCallable(private val viewModel: LanguageViewModel) : Callable<Int> {
    /**
     * Reads the preferences on every call, so a saved change shows on the next subscription.
     */
    override fun call(): Int = viewModel.repository.preferences.getIdLanguage()
}

/** Saves the picked app language. */
class LoadLanguageAction(private val viewModel: LanguageViewModel, private val language: Language) : Action {
    override fun run() {
        // Only the language id is stored, not the whole Language object.
        viewModel.repository.preferences.setIdLanguage(language.id)
    }
}

class LoadLanguageCompleteAction(private val viewModel: LanguageViewModel) : Action {
    override fun run() {
        viewModel.loading.value = false
    }
}
