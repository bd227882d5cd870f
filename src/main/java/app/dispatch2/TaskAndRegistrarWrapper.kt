/*
 * Serves as both a component factory and a task-completion listener, with kind choosing the
 * behavior. As a factory, kind 0 returns the target itself as the component, and any other kind
 * uses the target as the key of an executor and builds a DefaultController from container lookups.
 * As a listener, kind 0 runs and clears the holder's pending runnable, matching
 * DispatchingFunction kind 0.
 */
package app.dispatch2

import android.content.Context

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.my.tracker.obfuscated.r_2

import components.ComponentContainer
import components.ComponentFactory
import components.ComponentKey

import controller.ControllerListener
import controller.DefaultController

import platform.PlatformApp

import publish.Publisher

import java.util.concurrent.Executor

// Shared listener and factory; [kind] selects how [target] is used.
class TaskAndRegistrarWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnCompleteListener<Any?>, ComponentFactory {

    /**
     * Non-zero kinds build a new controller on every call, and the lookup under the key must yield
     * an Executor or the cast throws.
     */
    override fun create(container: ComponentContainer): Any? {
        if (kind != 0) {
            val key = target as ComponentKey
            return DefaultController(
                container.get(Context::class.java),
                container.get(PlatformApp::class.java).identifier(),
                container.getAllByKey(ComponentKey.of(ControllerListener::class.java)),
                container.getProvider(Publisher::class.java),
                container.getByKey(key) as Executor
            )
        }
        return target
    }

    override fun onComplete(task: Task<Any?>) {
        if (kind != 0) {
            r_2.b_2.b(target as r_2.c_2, task)
            return
        }

        val holder = target as LazyCoreHolder
        // If run throws, the runnable is not cleared.
        holder.pendingRunnable?.run()
        holder.pendingRunnable = null
    }
}
