/*
 * Writes loaded onboarding screens into OnBoardingViewModel.onBoardingScreens; setting value needs
 * the main thread.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import io.reactivex.functions.Consumer

class OnBoardingConsumer(private val viewModel: OnBoardingViewModel) : Consumer<List<OnBoardingScreen>> {

    override fun accept(screens: List<OnBoardingScreen>) {
        viewModel.onBoardingScreens.value = screens
    }
}
