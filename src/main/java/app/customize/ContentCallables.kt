/*
 * Small Rx adapters. Two callables pull category languages and onboarding pages from their
 * repositories on the subscribing thread, an action does nothing on completion, and a consumer
 * writes the wrapper items.
 */
package app.customize

import app.content.CategoryLanguageRepository
import app.content.OnBoardingRepository
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Callable

class CategoryLanguagesCallable(private val repository: CategoryLanguageRepository) : Callable<List<CategoryLanguage>> {
    /**
     * Each call repeats the repository lookup, so the result follows the language saved at call
     * time.
     */
    override fun call(): List<CategoryLanguage> = repository.getCategoryLanguages()
}

class OnBoardingScreensCallable(private val repository: OnBoardingRepository) : Callable<List<OnBoardingScreen>> {
    /**
     * Like the category callable, this reads fresh on every subscription.
     */
    override fun call(): List<OnBoardingScreen> = repository.getOnBoardingScreens()
}

/** A stored unlock needs no follow-up: the screens re-mark the item through their select call. */
class UnlockRewardCallback : Action {
    override fun run() {}
}

/** Writes the wrapper tab's items, which selectWrapper marks. */
class WrapperItemsForwarder(private val viewModel: FlowerCustomizeViewModel) : Consumer<List<CustomizeItem>> {
    override fun accept(data: List<CustomizeItem>) {
        // setValue is used here, so this consumer must be observed on the main thread.
        viewModel.wrapperOptions.value = data
    }
}
