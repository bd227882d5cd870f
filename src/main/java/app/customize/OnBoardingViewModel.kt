/*
 * Loads the onboarding screens once at construction. The repository from the holder is read on io,
 * OnBoardingConsumer writes the result on the main thread, and errors are only printed.
 */
package app.customize

import app.rx.addTo
import androidx.lifecycle.MutableLiveData
import app.content.OnBoardingHolder
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnBoardingViewModel(onBoardingHolder: OnBoardingHolder) : BaseViewModel() {

    val onBoardingScreens = MutableLiveData<List<OnBoardingScreen>>()
    /**
     * Nothing in this class sets title, so it stays null unless written from outside.
     */
    val title = MutableLiveData<String>()

    init {
        val repository = onBoardingHolder.repository
        val disposable = Single.fromCallable(OnBoardingScreensCallable(repository))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnBoardingConsumer(this), OnBoardingLoadErrorLogger)

        disposable.addTo(this)
    }
}
