// Stand-in for the host platform: runs code on the UI thread and waits for it (at once when already there).
package com.intellij.openapi.application

/**
 * The modality state is ignored here.
 */
fun <T> invokeAndWaitIfNeeded(modalityState: ModalityState? = null, runnable: () -> T): T {
  if (EdtExecutor.isEdt()) return runnable()
  val result = java.util.concurrent.CompletableFuture<T>()
  EdtExecutor.execute { result.complete(runnable()) }
  return result.get()
}
