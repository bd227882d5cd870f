/*
 * Packs one deferred call into a Runnable: the constructor fixes an integer opcode, a receiver and
 * an optional argument, and run() switches on the opcode to a private handler that casts both
 * values to the types that case expects and forwards them to a method on the receiver. Opcodes 0
 * to 28 each have their own handler. Every other value, negative ones included, falls to run_29.
 * Because the casts only happen inside run(), a mismatched target or argument shows up as a
 * ClassCastException on whatever thread runs the task, not when the object is built.
 */
package app.ui2

import android.content.Context
import android.util.Pair
import android.view.WindowInsets
import app.ads.AdLog
import app.analytics.Analytics
import app.config.Config
import app.keyboard.navigateSafely
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SpaceLanguageCategoryV2Fragment
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Kb_2
import com.inmobi.media.L7_2
import com.inmobi.media.O7_2
import com.inmobi.media.Q7_2
import com.inmobi.media.S9_2
import com.inmobi.media.X0_2
import com.inmobi.media.k3_2
import com.inmobi.media.k7_2
import com.inmobi.media.qb_2
import com.inmobi.media.v1_2
import com.inmobi.media.w0_2
import com.inmobi.media.x8_2
import com.ironsource.ck
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import org.json.JSONObject

/**
 * 按 opcode 分派执行对应的操作。
 */
class ActionRunnable(
    private val opcode: Int,
    private val target: Any,
    private val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Dispatch is by value alone, so an opcode of 29 or any value outside 0..28 runs run_29
        // and casts target to that handler's type.
        when (opcode) {
            0 -> run_0()
            1 -> run_1()
            2 -> run_2()
            3 -> run_3()
            4 -> run_4()
            5 -> run_5()
            6 -> run_6()
            7 -> run_7()
            8 -> run_8()
            9 -> run_9()
            10 -> run_10()
            11 -> run_11()
            12 -> run_12()
            13 -> run_13()
            14 -> run_14()
            15 -> run_15()
            16 -> run_16()
            17 -> run_17()
            18 -> run_18()
            19 -> run_19()
            20 -> run_20()
            21 -> run_21()
            22 -> run_22()
            23 -> run_23()
            24 -> run_24()
            25 -> run_25()
            26 -> run_26()
            27 -> run_27()
            28 -> run_28()
            else -> run_29()
        }
    }

    /**
     * Delegates to PotCustomizeFragment.selectItem, which logs the choice and rewrites the pot
     * list in the view model.
     */
    private fun run_0() {
            val `this` = target as PotCustomizeFragment
            val item = argument as CustomizeItem
            `this`.selectItem(item)
        
    }

    private fun run_1() {
            val `this` = target as StarCustomizeFragment
            val item = argument as CustomizeItem
            // The let on INDEX only scopes the call and its value is unused. selectStar is skipped
            // when viewModel is null, but the event is still logged, and requireContext() throws
            // if the fragment is detached.
            StarCustomizeFragment.INDEX.let {
                `this`.viewModel?.selectStar(item)
            }
            Analytics.logEvent(`this`.requireContext(), "click_choose_detail_1star")
        
    }

    private fun run_2() {
            val `this` = target as FlowerTagCustomizeFragment
            val item = argument as CustomizeItem
            `this`.applyTagFormat(item)
        
    }

    private fun run_3() {
            val `this` = target as SpaceLanguageCategoryV2Fragment
            val item = argument as CategoryLanguage
            SpaceLanguageCategoryV2Fragment.DEFAULT_INDEX.let {
                // The config flag picks between two preview destinations; both receive the chosen
                // CategoryLanguage and null as the second Args value.
                if (Config.isEnabled("enable_keyboard_preview_list")) {
                    `this`.navigateSafely(R.id.previewFragment2, KeyboardPreviewV2FragmentArgs(item, null).toBundle())
                } else {
                    `this`.navigateSafely(R.id.previewKeyboardFragment2, PreviewKeyboardArgs(item, null).toBundle())
                }
            }
        
    }

    private fun run_4() {
            val `this` = target as y5.x_2
            val event = argument as y5.V_2
            try {
                synchronized(event) {}
                // event.b(true) sits in finally, so it runs whether handleMessage returns or
                // throws; a y5.m_2 thrown here is logged and rethrown wrapped in RuntimeException.
                try {
                    event.a.handleMessage(event.d, event.e)
                } finally {
                    event.b(true)
                }
            } catch (e: y5.m_2) {
                p6.p_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                throw RuntimeException(e)
            }
        
    }

    private fun run_5() {
            val `this` = target as y5.N_2.a_2
            val obj = argument as Pair<*, *>
            // Both Pair components are cast before h.k is reached, so a null or differently typed
            // first element fails the Int cast.
            `this`.`this$0`.h.k(obj.first as Int, obj.second as Z5.q_2.b_2)
        
    }

    private fun run_6() {
            val `this` = target as A5.j_2.a_2
            val e = argument as Exception
            `this`.b.d(e)
        
    }

    private fun run_7() {
            val `this` = target as com.google.android.exoplayer2.drm.e_2.a_2
            (argument as com.google.android.exoplayer2.drm.e_2).k(`this`.a, `this`.b)
        
    }

    private fun run_8() {
            val `this` = target as X5.g_2.a_2
            X5.g_2.a(argument as X5.g_2, `this`.b.m)
        
    }

    private fun run_9() {
            val `this` = target as Z5.w_2
            val timeline = argument as E5.u_2
            // Worked cases: when t is null, A is the incoming timeline, otherwise a fresh
            // E5.u_2.b_2 built from the constant. With H false and durationUs equal to that same
            // constant, C is true and D is 7; with H true, C is false and D is 1 regardless of
            // duration.
            `this`.A = if (`this`.t == null) timeline else E5.u_2.b_2(-9223372036854775807L)
            `this`.B = timeline.durationUs

            `this`.C = !`this`.H && timeline.durationUs == -9223372036854775807L
            `this`.D = if (`this`.C) 7 else 1
            (`this`.i as Z5.x_2).t(`this`.B, timeline.isSeekable, `this`.C)
            // l() is called only while x is false.
            if (!`this`.x) {
                `this`.l()
            }
        
    }

    private fun run_10() {
            AdLog.log(target)
            throw NullPointerException()
        
    }

    private fun run_11() {
            val `this` = target as p6.u_2
            val event = argument as p6.u_2.a_2
            event.a(`this`.c())
        
    }

    private fun run_12() {
            val `this` = target as q6.k_2.a_2
            val errorMessage = argument as String
            `this`.b.a(errorMessage)
        
    }

    private fun run_13() {
            val `this` = target as q6.k_2.a_2
            val error = argument as C5.e_2
            `this`.b.s(error)
        
    }

    private fun run_14() {
            val `this` = target as k7.t_2
            val content = argument as H7.b_2
            // Single-assignment handoff: b must still hold the k7.t_2.d marker, so a second call
            // throws IllegalStateException.
            if (`this`.b != k7.t_2.d) {
                throw IllegalStateException("provide() can be called only once.")
            }
            // Inside the lock, the stored listener is read and cleared and content is stored, so a
            // is swapped in one step; c is then called outside the lock.
            val listenerToNotify = synchronized(`this`) {
                val previous = `this`.a
                `this`.a = null
                `this`.b = content
                previous
            }
            listenerToNotify.c(content)
        
    }

    private fun run_15() {
            val `this` = target as Runnable
            val event = argument as l7.f_2.b_2<*>
            // Runs the wrapped Runnable, then reports through this$0: l(null) on success, m(t)
            // with the caught Exception otherwise. Throwables that are not Exception pass through.
            try {
                `this`.run()
                (event as l7.`f_2$a`).`this$0`.l(null)
            } catch (t: Exception) {
                (event as l7.`f_2$a`).`this$0`.m(t)
            }
        
    }

    private fun run_16() {
            (target as S7.f_2).a(argument as S7.e_2)
        
    }

    private fun run_17() {
            val `this` = target as Kb_2
            val requestStatus = argument as InMobiAdRequestStatus
            // Kb_2.b is overloaded; the static type of the cast argument decides which overload
            // run_17 and run_18 reach.
            Kb_2.b(`this`, requestStatus)
        
    }

    private fun run_18() {
            val `this` = target as Kb_2
            val params = argument as Map<Any?, String>
            Kb_2.b(`this`, params)
        
    }

    private fun run_19() {
            val `this` = target as Q7_2
            val info = argument as AdMetaInfo
            Q7_2.A(`this`, info)
        
    }

    private fun run_20() {
            val `this` = target as S9_2
            val errorMessage = argument as String
            S9_2.a(`this`, errorMessage)
        
    }

    private fun run_21() {
            val `this` = target as com.inmobi.media.k_2
            val message = argument as String
            X0_2.b(`this`, message)
        
    }

    private fun run_22() {
            val `this` = target as WindowInsets
            val context = argument as Context
            k3_2.b(`this`, context)
        
    }

    private fun run_23() {
            val responseList = argument as k7_2
            // target is passed as Any without a cast; only the argument is checked against k7_2.
            k7_2.a(target, responseList)
        
    }

    private fun run_24() {
            val `this` = target as v1_2
            val info = argument as AdMetaInfo
            v1_2.x(`this`, info)
        
    }

    private fun run_25() {
            val `this` = target as w0_2
            val response = argument as qb_2
            // As with Kb_2, the cast type picks the w0_2.a overload: qb_2 here, JSONObject in
            // run_26.
            w0_2.a(`this`, response)
        
    }

    private fun run_26() {
            val `this` = target as w0_2
            val errorResponse = argument as JSONObject
            w0_2.a(`this`, errorResponse)
        
    }

    private fun run_27() {
            val `this` = target as L7_2
            val response = argument as O7_2
            x8_2.a(`this`, response)
        
    }

    private fun run_28() {
            val `this` = target as ck
            val listener = argument as LevelPlayInterstitialAdListener
            // Opcode 28 passes a listener to ck.o; run_29 below also serves every unmatched opcode
            // and passes ad info to ck.s.
            ck.o(`this`, listener)
        
    }

    private fun run_29() {
            val `this` = target as ck
            val event = argument as LevelPlayAdInfo
            ck.s(`this`, event)
        
    }
}
