// Stand-in for the host platform: read actions, run off the UI thread and finished on it.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.util.concurrent.Executor

object ReadAction {
  /** A computation run on [submit]'s executor unless expired, its result then handed to the UI thread. */
  class NonBlockingReadAction<T>(private val computation: () -> T) {
    private var expired: () -> Boolean = { false }
    private var finish: ((T) -> Unit)? = null

    fun expireWhen(condition: () -> Boolean): NonBlockingReadAction<T> = apply { expired = condition }
    fun withDocumentsCommitted(project: Project): NonBlockingReadAction<T> = this
    fun finishOnUiThread(state: ModalityState, action: (T) -> Unit): NonBlockingReadAction<T> = apply { finish = action }

    fun submit(executor: Executor) = executor.execute {
      if (expired()) return@execute
      val result = computation()
      finish?.let { f -> EdtExecutor.execute { if (!expired()) f(result) } }
    }
  }

  @JvmStatic fun <T, E : Throwable> compute(action: com.intellij.util.ThrowableComputable<T, E>): T = action.compute()

  @JvmStatic fun <E : Throwable> run(action: com.intellij.util.ThrowableRunnable<E>) = action.run()

  @JvmStatic fun <T> nonBlocking(computation: () -> T): NonBlockingReadAction<T> = NonBlockingReadAction(computation)
}
