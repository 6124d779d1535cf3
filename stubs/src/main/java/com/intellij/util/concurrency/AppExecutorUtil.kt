// Stand-in for the host platform: the application's shared pool of threads.
package com.intellij.util.concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppExecutorUtil {
  private val service = Executors.newCachedThreadPool { Thread(it, "ApplicationImpl pooled thread").apply { isDaemon = true } }

  @JvmStatic fun getAppExecutorService(): ExecutorService = service

  /** An executor that runs at most [maxThreads] tasks at once, in the order submitted; idle threads end. */
  @JvmStatic fun createBoundedApplicationPoolExecutor(name: String, maxThreads: Int): ExecutorService =
    ThreadPoolExecutor(maxThreads, maxThreads, 1, TimeUnit.SECONDS, LinkedBlockingQueue()) { Thread(it, name).apply { isDaemon = true } }
      .apply { allowCoreThreadTimeOut(true) }
}
