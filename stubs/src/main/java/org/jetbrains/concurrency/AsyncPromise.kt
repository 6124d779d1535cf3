// Stand-in for the host platform's promises: a promise set by its maker.
package org.jetbrains.concurrency

import java.util.concurrent.CompletableFuture

open class AsyncPromise<T> : Promise<T> {
  private val future = CompletableFuture<T?>()

  fun setResult(t: T?) {
    future.complete(t)
  }

  fun setError(error: Throwable): Boolean = future.completeExceptionally(error)

  override fun onSuccess(handler: java.util.function.Consumer<in T>): Promise<T> {
    @Suppress("UNCHECKED_CAST")
    future.thenAccept { handler.accept(it as T) }
    return this
  }

  override fun onError(handler: java.util.function.Consumer<in Throwable>): Promise<T> {
    future.exceptionally { handler.accept((it as? java.util.concurrent.CompletionException)?.cause ?: it); null }
    return this
  }
}
