/*
 * Packs one deferred call into a Runnable: the constructor captures a case number and three
 * objects, and run() casts them to the types that case expects and makes the call. Cases 0 and 4
 * carry their own logic: case 0 starts emoji font loading on a given executor, and case 4 reports
 * a finished work task to its listeners. Most other cases forward the three values to a listener
 * or to a static helper of the target's class. Any number not matched by a case falls through to
 * the failure-reporting branch.
 */
package app.dispatch3

import ads.LinkOpener
import ads.Tracking

import logging.SessionLog

import app.ui2.CallbackRunnable

import collect.ItemList

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView


import com.applovin.impl.a7_2
import com.applovin.impl.f9_2
import com.applovin.impl.gc_2
import com.applovin.impl.j4_2
import com.applovin.impl.mg
import com.applovin.impl.n4_2
import com.applovin.impl.q5_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.wq
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.inmobi.media.w0_2
import com.ironsource.ck
import com.ironsource.dq
import com.ironsource.jf
import com.ironsource.mi
import com.ironsource.ta_2
import com.ironsource.w6_2
import com.my.target.J_2
import com.my.target.v0_2
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.services.ads.operation.load.LoadOperationState

import config.ServiceFailure
import app.keyboard.config.ConfigFailure

import work.ExecutionListener
import work.TaskProcessor
import work.TaskRunner

import concurrent.ResultFuture

import callbacks.Action
import callbacks.ValueCallback

import executors.ExecutorWrapper
import executors.TaskQueue

import jobs.IndexedRunnable

import load.LoadManager

import model.PrivateConfigModel

import remote.Client
import remote.FailureListener

import results.LoadResult

import service.ServiceController

import settings.Defaults

import source.Source

import targets.LoadTarget

import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

import tasks.EventDispatcher
import tasks.EventRelay

/**
 * Runs one of several deferred calls, chosen by [field], with the captured
 * [target], [param1] and [param2].
 */
class DispatchRunnable(val field: Int, val target: Any?,
                       val param1: Any?, val param2: Any?) :
    Runnable {
    /**
     * Nothing checks the casts below first, so objects of the wrong type for the chosen case throw
     * ClassCastException at the cast.
     */
    override fun run() {
        when (this.field) {
            0 -> {
                // EmojiCompatInitializer
                val loader = this.target as androidx.emoji2.text.b_2
                val initCallback = this.param1 as androidx.emoji2.text.d_2.i_2
                val executor = this.param2 as ThreadPoolExecutor

                // Any throwable from finding or starting the font loader, including the
                // missing-provider exception thrown here, is passed to the init callback, and the
                // executor is then shut down.
                try {
                    val configHelper = androidx.emoji2.text.a_2.a(loader.a)
                    if (configHelper == null) throw RuntimeException("EmojiCompat font provider " +
                            "not available on this device.")

                    val provider = configHelper.a as androidx.emoji2.text.g_2.b_2

                    // The executor is stored while holding the provider's lock, before the load
                    // call on the next line; that call receives the init callback and the same
                    // executor wrapped together.
                    synchronized(provider.d) { provider.f = executor }
                    configHelper.a.a(androidx.emoji2.text.e_2(initCallback, executor))
                } catch (throwable: Throwable) {
                    initCallback.a(throwable)
                    executor.shutdown()
                }
            }
            1 -> {
                val relay = target as EventRelay
                val builder = param1 as ItemList.Builder
                val callback = param2 as Source.PeriodId
                // The item list is built on whatever thread runs this runnable, and is then handed
                // with the period id to the relay's listener.
                val request = builder.build()
                relay.listener.onEvents(request, callback)
            }
            2 -> {
                val forwarder = target as EventDispatcher.Forwarder
                val wrapper = param1 as Pair<Int, Source.PeriodId>
                val e = param2 as Exception
                // The pair is unpacked so that its first value and its period id reach the error
                // handler as separate arguments.
                forwarder.outer.handler.onError(wrapper.first, wrapper.second, e)
            }
            3 -> {
                val serviceController = target as ServiceController
                val sql = param1 as String
                val inputArguments = param2 as List<*>
                throw NullPointerException()
            }
            4 -> {
                val processor = target as TaskProcessor
                val future = param1 as ResultFuture
                val alarmInfo = param2 as TaskRunner
                // The reschedule flag is the future's Boolean result, or true when the wait is
                // interrupted or the task ended with an exception. In both failure cases the run
                // is reported as one to schedule again.
                var status = false
                try {
                    status = future.get() as Boolean
                } catch (i: InterruptedException) {
                    status = true
                } catch (e: ExecutionException) {
                    status = true
                }
                // Runner removal and every listener call happen while holding processor.lock.
                synchronized(processor.lock) {
                    val id = SessionLog.idOf(alarmInfo.spec)
                    val workSpecId = id.workSpecId
                    val job = processor.runnerFor(workSpecId)
                    // The runner is removed only if the one registered for this work spec id is
                    // this same instance, compared by reference. A different runner registered
                    // under the id is left in place.
                    if (job === alarmInfo) processor.removeRunner(workSpecId)
                    androidx.work.r_2.d().a(TaskProcessor.TAG, TaskProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + status)
                    // Call all onExecuted listeners.
                    for (executionListener in processor.listeners as ArrayList<ExecutionListener>) {
                        // Every listener receives the same id and flag in list order; if one
                        // listener throws, the listeners after it are not called.
                        executionListener.onExecuted(id, status)
                    }
                }
            }
            // Cases 5 to 15 cast the three values and pass them unchanged to a static method of
            // the target's class, with the target first and the other two in constructor order.
            5 -> {
                val handler = target as a7_2.a_2
                val ad = param1 as a7_2
                val exception = param2 as Exception
                a7_2.a_2.b(handler, ad, exception)
            }
            6 -> {
                val adView = target as com.applovin.impl.adview.a_2
                val first = param1 as String
                val second = param2 as String
                com.applovin.impl.adview.a_2.n(adView, first, second)
            }
            7 -> {
                val listener = target as AppLovinAdRewardListener
                val appLovinAd = param1 as AppLovinAd
                val map: MutableMap<String, String> = param2 as MutableMap<String, String>
                gc_2.v(listener, appLovinAd, map)
            }
            8 -> {
                val mediation = target as com.applovin.impl.mediation.g_2
                val name = param1 as String
                val runnable = param2 as Runnable
                com.applovin.impl.mediation.g_2.d(mediation, name, runnable)
            }
            9 -> {
                val mediation = target as com.applovin.impl.mediation.g_2
                val parameters = param1 as MaxAdapterResponseParameters
                val activity = param2 as Activity
                com.applovin.impl.mediation.g_2.p(mediation, parameters, activity)
            }
            10 -> {
                val manager = target as mg
                val view = param1 as View
                val items = param2 as List<*>
                mg.b(manager, view, items)
            }
            11 -> {
                val manager = target as mg
                val name = param1 as String
                val runnable = param2 as Runnable
                mg.c(manager, name, runnable)
            }
            12 -> {
                val handler = target as n4_2
                val konfettiView = param1 as j4_2
                val context = param2 as Activity
                n4_2.b(handler, konfettiView, context)
            }
            13 -> {
                val adService = target as AppLovinAdServiceImpl
                val appLovinError = param1 as AppLovinError
                val appLovinAdLoadListener = param2 as AppLovinAdLoadListener
                AppLovinAdServiceImpl.b(adService, appLovinError, appLovinAdLoadListener)
            }
            14 -> {
                val sdk = target as com.applovin.impl.sdk.j_2
                val bitmap = param1 as Bitmap
                val imageView = param2 as ImageView
                ImageViewUtils.h(sdk, bitmap, imageView)
            }
            15 -> {
                val handler = target as wq.a_2
                val format = param1 as f9_2
                val state = param2 as q5_2
                wq.a_2.f(handler, format, state)
            }
            16 -> {
                val nativeAppLoginMethodHandler =
                    target as NativeAppLoginMethodHandler
                val request = param1 as LoginClient.Request
                val value = param2 as Bundle
                // The two calls run in this order on the same bundle and request. A ServiceFailure
                // from either call goes to p with fields taken from its error. A ConfigFailure
                // passes only its message, with nulls in the other two slots. Other exceptions
                // propagate out of run().
                try {
                    nativeAppLoginMethodHandler.k(value, request)
                    nativeAppLoginMethodHandler.w(value, request)
                } catch (ex: ServiceFailure) {
                    val error = ex.error
                    nativeAppLoginMethodHandler.p(request, error.f, error.c(), error.c.toString())
                } catch (ex: ConfigFailure) {
                    nativeAppLoginMethodHandler.p(request, null, ex.message, null)
                }
            }

            17 -> {
                val callback = target as LoadManager.Callback
                val result = param1 as LoadResult
                val loadTarget = param2 as LoadTarget
                val ignored = Defaults.value
                // The load result and the target it was loaded for are delivered through the
                // manager reached via the callback.
                callback.manager.deliver(result, loadTarget)
            }

            18 -> {
                val wrapper = target as ExecutorWrapper
                val runnable = param1 as Runnable
                val callback = param2 as TaskQueue.Callback
                // The runnable is not run here; it is wrapped with the queue callback in a
                // CallbackRunnable for case 6, and that wrapper is submitted to the wrapped
                // executor.
                wrapper.executor.execute(CallbackRunnable(6, runnable, callback))
            }

            // Cases 19 to 23 forward all three values to a helper in the same way, with the target
            // as the first argument.
            19 -> {
                val bridge = target as w0_2
                val action = param1 as Action
                val valueCallback = param2 as ValueCallback
                w0_2.a(bridge, action, valueCallback)
            }

            20 -> {
                val ironsourceObject = target as ck
                val context = param1 as Activity
                val name = param2 as String
                ck.b(ironsourceObject, context, name)
            }

            21 -> {
                val controller = target as com.ironsource.j4_2
                val name = param1 as String
                val listener = param2 as com.ironsource.j4_2.d_2
                com.ironsource.j4_2.c.c(controller, name, listener)
            }

            22 -> {
                val listener = target as LevelPlayInitListener
                val initResult = param1 as ta_2
                val initError = param2 as dq
                com.ironsource.nk.a.c(listener, initResult, initError)
            }

            23 -> {
                val manager = target as w6_2
                val request = param1 as mi
                val response = param2 as jf
                w6_2.b(manager, request, response)
            }

            24 -> {
                val tracking = target as Tracking
                val key = param1 as String
                val ctx = param2 as Context
                // The key is resolved with the flag set to true. A null result means nothing is
                // opened; otherwise a new LinkOpener opens the result in the given context, with
                // nulls for its last two arguments.
                val resolved = Tracking.resolve(key, true)
                if (resolved != null) LinkOpener().open(ctx, resolved, null, null)
            }

            25 -> {
                val loader = target as J_2
                val section = param1 as v0_2
                val context = param2 as Context
                // Besides the section and context, the loader receives an IndexedRunnable for case
                // 8 that captures the same loader, section and context.
                loader.e(section, context, IndexedRunnable(8, loader, section, context))
            }

            26 -> {
                val tracker = target as com.my.tracker.obfuscated.b_2
                val exception = param1 as Exception
                val events = param2 as List<*>
                // Cases 26 to 28 again pass the target and both values straight to a static
                // helper.
                com.my.tracker.obfuscated.b_2.c(tracker, exception, events)
            }

            27 -> {
                val loadOperationState = target as LoadOperationState
                val listener = param1 as UnityAds.UnityAdsLoadError
                val s = param2 as String
                LoadOperationState.b(loadOperationState, listener, s)
            }

            28 -> {
                val loader = target as com.vungle.ads.internal.load.d_2
                val config = param1 as PrivateConfigModel
                val entry = param2 as com.vungle.ads.internal.network.d_2
                com.vungle.ads.internal.load.d_2.a.b(loader, config, entry)
            }

            else -> {
                // Any field value above 28, or below 0, lands in this branch. The failure listener
                // receives the callback's outer request together with the throwable.
                val callback = target as Client.Request.Callback
                val listener = param1 as FailureListener
                val throwable = param2 as Throwable
                listener.onFailure(callback.outer, throwable)
            }
        }
    }
}
