// Stand-in for the host platform's promises: ready-made promises.
package org.jetbrains.concurrency

import java.util.concurrent.CancellationException

object Promises {
  @JvmStatic fun <T> cancelledPromise(): Promise<T> = AsyncPromise<T>().apply { setError(CancellationException()) }
}
