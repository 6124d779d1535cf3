// Stand-in for the host platform's promises: a value that comes later.
package org.jetbrains.concurrency

interface Promise<T> {
  fun onSuccess(handler: java.util.function.Consumer<in T>): Promise<T>

  fun onError(handler: java.util.function.Consumer<in Throwable>): Promise<T>
}
