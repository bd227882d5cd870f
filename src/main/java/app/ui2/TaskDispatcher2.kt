/*
 * A second multiplexed Runnable that casts an untyped target according to taskId and runs one
 * action on it. Besides forwarding calls to ad, tracking and player classes, it has several inline
 * routines. One loads the category list for a trending theme on an io thread and delivers it on
 * the main thread. Another renders a five-star rating bitmap, and another evaluates pending view
 * statistics against elapsed time and on-screen visibility before sending them. Ids 28 and above,
 * and negative ids, fall into the last two branches.
 */
package app.ui2

import ads.MyTargetLog
import ads.Tracking
import ads.ViewStatTracker
import ad.session.IllegalStateError
import ad.session.LinkOpener
import app.content.ThemeListLoader
import app.customize.CategoryLanguagesCallable
import app.customize.CategoryMatcher
import app.customize.ThemeErrorLogger2
import app.rx.addTo
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SplashFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.TrendingPreviewFragment
import com.inmobi.media.J5_2
import com.inmobi.media.Q3_2
import com.inmobi.media.X0_2
import com.inmobi.media.f8_2
import com.inmobi.media.i5_2
import com.inmobi.media.k1_2
import com.inmobi.media.k5_2
import com.inmobi.media.l2_2
import com.inmobi.media.p5_2
import com.inmobi.media.q1_2
import com.inmobi.media.x7_2
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.hk
import com.ironsource.lk
import com.ironsource.lt
import com.ironsource.oc_2
import com.ironsource.q5_2
import com.ironsource.wl
import com.ironsource.zj
import com.ironsource.zo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import rating.RatingStarsView
import source.LoadingMediaPeriod
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class TaskDispatcher2(val target: Any?, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                (target as SplashFragment).showOnboarding()
            }
            1 -> {
                // The data source is picked by the theme's category type, and any type other than
                // FLOWER or SPACE throws IllegalStateError before anything is subscribed.
                val fragment = target as TrendingPreviewFragment
                val viewModel = fragment.viewModel
                val theme = fragment.trendingTheme
                val task = when (TypeCategory.getByName(theme.type)) {
                    TypeCategory.FLOWER -> {
                        // The cast only fixes the result type for the compiler. Both branches
                        // build the same Single shape, running the callable on Schedulers.io() and
                        // observing on the Android main thread.
                        val callable = ThemeListLoader(0) as Callable<List<CategoryLanguage>>
                        Single.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }
                    TypeCategory.SPACE -> {
                        val source = viewModel.spaceRepository.repository
                        val callable = CategoryLanguagesCallable(source)
                        Single.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }
                    else -> throw IllegalStateError(1)
                }
                // CategoryMatcher receives the loaded list on success, and the shared
                // ThemeErrorLogger2 instance receives any error.
                val onSuccess = CategoryMatcher(viewModel, theme)
                val onError = ThemeErrorLogger2.instance
                val observer = ConsumerSingleObserver(onSuccess, onError)
                task.subscribe(observer)
                observer.addTo(viewModel)
            }
            2 -> {
                val reference = target as com.google.android.exoplayer2.drm.b_2.d_2
                // The guard field is checked first and set to true at the end, so repeated runs of
                // this task perform the body at most once per object.
                if (!reference.d) {
                    val session = reference.c
                    if (session != null) {
                        session.f(reference.b)
                    }
                    reference.`this$0`.n.remove(reference)
                    reference.d = true
                }
            }
            3 -> {
                val period = target as LoadingMediaPeriod
                // A released period ignores the request, so the callback is not invoked for a
                // period after release.
                if (!period.released) {
                    val callback = period.callback
                    callback.onContinueLoadingRequested(period)
                }
            }
            4 -> {
                // Ids 4 to 24, 28 and the else branch forward to methods of third-party ad and
                // tracking library classes. Id 6 casts to a different class from the one whose
                // static method is called, and id 14 passes a WeakReference.
                J5_2.a(target as J5_2)
            }
            5 -> {
                Q3_2.a(target as Q3_2)
            }
            6 -> {
                X0_2.b(target as com.inmobi.media.k_2)
            }
            7 -> {
                f8_2.a(target as f8_2)
            }
            8 -> {
                i5_2.e(target as i5_2)
            }
            9 -> {
                k1_2.a(target as k1_2)
            }
            10 -> {
                k5_2.x(target as k5_2)
            }
            11 -> {
                // The suppression covers casting the target to a List whose element type cannot be
                // checked at run time.
                @Suppress("UNCHECKED_CAST")
                l2_2.a(target as List<Nothing>)
            }
            12 -> {
                p5_2.a(target as p5_2)
            }
            13 -> {
                q1_2.g(target as q1_2)
            }
            14 -> {
                x7_2.b(target as WeakReference<*>)
            }
            15 -> {
                InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            }
            16 -> {
                hk.e(target as hk)
            }
            17 -> {
                com.ironsource.lifecycle.b_2.b(target as com.ironsource.lifecycle.b_2)
            }
            18 -> {
                lk.n(target as lk)
            }
            19 -> {
                lt.i(target as lt)
            }
            20 -> {
                oc_2.L(target as oc_2)
            }
            21 -> {
                q5_2.K(target as q5_2)
            }
            22 -> {
                wl.P(target as wl)
            }
            23 -> {
                zj.g(target as zj)
            }
            24 -> {
                zo.g(target as zo)
            }
            25 -> {
                val view = target as RatingStarsView
                // Nothing is drawn while starSize is zero or negative, and drawPending is then
                // left unchanged.
                if (view.starSize > 0) {
                    // Splits the rating into full and empty stars. Rating 3.4 gives 3 full stars
                    // and ceil(1.6) = 2 empty stars, and because 0.4 is at least 0.2 it also gets
                    // a partial star. Rating 3.1 gets no partial star.
                    val fullStars = Math.floor(view.rating.toDouble()).toInt()
                    val emptyStars = Math.ceil((5.0f - view.rating).toDouble()).toInt()
                    val rating = view.rating
                    val fullStarCount = fullStars.toFloat()
                    val hasPartialStar = rating - fullStarCount >= 0.2f
                    val config = Bitmap.Config.ARGB_8888
                    try {
                        val size = view.starSize
                        // The bitmap is five slots wide, each starSize plus starPadding, and one
                        // starSize tall; starSize 40 with padding 8 gives 240 by 40 pixels.
                        val width = ((size + view.starPadding) * 5.0f).toInt()
                        view.bitmap = Bitmap.createBitmap(width, size, config)
                    } catch (e: OutOfMemoryError) {
                        // On out-of-memory the failure is logged and the method returns with the
                        // view's bitmap unchanged and drawPending not cleared.
                        MyTargetLog.log(null, "StarsRatingView: Unable to create rating bitmap because of OOME")
                        return
                    }
                    val canvas = Canvas(view.bitmap)
                    val size = view.starSize
                    val paint = RatingStarsView.PAINT
                    paint.color = -552162
                    // Full stars are drawn from offset 0 in one colour, and the empty run starts
                    // right after them in another. With 3 full stars, size 40 and padding 8, the
                    // empty run starts at x 144.
                    canvas.drawPath(view.createStarsPath(size / 2, 0, fullStars), paint)
                    val emptySize = view.starSize
                    val emptyStart = ((emptySize + view.starPadding) * fullStarCount).toInt()
                    paint.color = -3355444
                    canvas.drawPath(view.createStarsPath(emptySize / 2, emptyStart, emptyStars), paint)
                    // The partial star is painted over the first empty slot. One full-colour star
                    // is drawn into a bitmap only fraction times starSize wide, which clips it,
                    // and that bitmap is copied into the rect at emptyStart. For rating 3.4 and
                    // size 40 that is about 16 pixels wide.
                    if (hasPartialStar) {
                        val starSize = view.starSize
                        val ratingValue = view.rating.toDouble()
                        val fraction = (ratingValue - Math.floor(ratingValue)).toFloat()
                        paint.color = -552162
                        val path = view.createStarsPath(starSize / 2, 0, 1)
                        val partialWidth = starSize * fraction
                        val rect = Rect(emptyStart, 0, (emptyStart + partialWidth).toInt(), starSize)
                        val bitmap = Bitmap.createBitmap(partialWidth.toInt(), starSize, config)
                        Canvas(bitmap).drawPath(path, paint)
                        canvas.drawBitmap(bitmap, null, rect, paint)
                    }
                    // drawPending is cleared only after a complete render, right after the view is
                    // invalidated to show the new bitmap.
                    view.invalidate()
                    view.drawPending = false
                }
            }
            26 -> {
                val banner = target as com.my.target.B_2
                val views = arrayOf<View>(banner.l)
                val layout = banner.h
                // Clickable views are set only while the layout is VISIBLE, whose value is 0.
                if (layout.visibility == 0) {
                    layout.setClickableViews(0, views)
                }
            }
            27 -> {
                val tracker = target as ViewStatTracker
                // Elapsed time since the tracker's start is in seconds as a float, so 2500 ms
                // gives 2.5.
                val elapsed = (SystemClock.elapsedRealtime() - tracker.startTime) / 1000.0f
                // When the referenced view is gone, visibility counts as 0 and there is no context
                // to send with.
                val view = tracker.viewReference?.get() as View?
                val visibleRatio: Double
                val context: Context?
                if (view != null) {
                    visibleRatio = com.my.target.e_2.a(view)
                    context = view.context
                } else {
                    visibleRatio = 0.0
                    context = null
                }
                val rangeStats = tracker.rangeStats
                val viewabilityStats = tracker.viewabilityStats
                // Without a context nothing is sent, and only the viewability start times are
                // reset to -1, so each window starts over on a later run.
                if (!rangeStats.isEmpty() || !viewabilityStats.isEmpty()) {
                    if (context != null) {
                        val list = ArrayList<Any>()
                        // Entries are taken from the end of the list. The loop stops at the first
                        // one whose compare against elapsed returns 1, leaving it and everything
                        // before it for a later run.
                        while (!rangeStats.isEmpty()) {
                            val last = rangeStats.size - 1
                            if (LinkOpener.compare(rangeStats[last].timestamp, elapsed) == 1) {
                                break
                            }
                            val stat = rangeStats.removeAt(last)
                            val requiresVisible = stat.requiresVisible
                            val reached = stat.visibilityThreshold <= visibleRatio
                            // A removed entry is kept only when the outcome matches what it wants:
                            // it requires visibility and the ratio reaches its threshold, or it
                            // does not and the ratio is below it. Other entries are dropped. With
                            // threshold 0.5 and ratio 0.6, only entries that require visibility
                            // are kept.
                            if (reached && requiresVisible || !reached && !requiresVisible) {
                                list.add(stat)
                            }
                        }
                        val iterator = viewabilityStats.iterator()
                        while (iterator.hasNext()) {
                            val stat = iterator.next()
                            val visibleSince = stat.visibleSince
                            val notStarted = visibleSince < 0.0f
                            // A viewability entry needs the view to stay at or above its threshold
                            // for its duration. Falling below resets the start to -1, and the
                            // first visible run records elapsed as the start. Later runs wait
                            // until compare of elapsed minus start against duration is no longer
                            // -1. Visible from 1.0 s with duration 2.0, the entry completes on a
                            // run at 3.0 s or later.
                            if (visibleRatio < stat.visibilityThreshold) {
                                stat.visibleSince = -1.0f
                                continue
                            }
                            if (notStarted) {
                                stat.visibleSince = elapsed
                                continue
                            }
                            if (LinkOpener.compare(elapsed - visibleSince, stat.duration) == -1) {
                                continue
                            }
                            if (stat.shouldSend) {
                                list.add(stat)
                            }
                            // A completed entry is removed whether or not shouldSend is set, so it
                            // is evaluated only once.
                            iterator.remove()
                        }
                        if (!list.isEmpty()) {
                            // Everything collected in one run goes out in a single sendStats call.
                            Tracking.sendStats(context, list)
                        }
                        return
                    }
                    val iterator = viewabilityStats.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().visibleSince = -1.0f
                    }
                }
            }
            28 -> {
                com.my.tracker.obfuscated.a_2.c(target as com.my.tracker.obfuscated.a_2)
            }
            else -> {
                (target as com.my.tracker.obfuscated.b0_2).a()
            }
        }
    }
}
