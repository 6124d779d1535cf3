// Stand-in for the host platform: a read action run off the UI thread and finished on it.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.util.concurrent.Executor

/** A computation run on [submit]'s executor unless expired, its result then handed to the UI thread. */
class NonBlockingReadAction<T>(private val computation: () -> T) {
  private var expired: () -> Boolean = { false }
  private var finish: ((T) -> Unit)? = null

  fun expireWhen(condition: () -> Boolean): NonBlockingReadAction<T> = apply { expired = condition }
  /**
   * Does not wait for committed documents, unlike the platform.
   */
  fun withDocumentsCommitted(project: Project): NonBlockingReadAction<T> = this
  fun finishOnUiThread(state: ModalityState, action: (T) -> Unit): NonBlockingReadAction<T> = apply { finish = action }

  fun submit(executor: Executor) = executor.execute {
    if (expired()) return@execute
    val result = computation()
    finish?.let { f -> EdtExecutor.execute { if (!expired()) f(result) } }
  }
}
