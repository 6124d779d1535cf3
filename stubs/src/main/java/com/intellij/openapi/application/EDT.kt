// Stand-in for the host platform: the UI thread (one daemon thread) and its coroutine dispatcher, and the modality state.
package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EdtExecutor : ExecutorService by Executors.newSingleThreadExecutor({ Thread(it, "EDT").apply { isDaemon = true } }) {
  // Any thread named EDT counts, unlike the platform's AWT check.
  fun isEdt(): Boolean = Thread.currentThread().name.substringBefore(" @") == "EDT" // coroutine debug mode appends " @coroutine#N"
  internal val dispatcher: CoroutineDispatcher = asCoroutineDispatcher()
}

@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineDispatcher get() = EdtExecutor.dispatcher

class ModalityState private constructor() {
  companion object {
    private val ANY = ModalityState()
    @JvmStatic fun any(): ModalityState = ANY
  }
}

fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
