// Stand-in for the host platform: runs the tasks of a tree model one after another, on a background thread.
package com.intellij.util.concurrency

import java.util.concurrent.Executors

class Invoker {
  private val executor = Executors.newSingleThreadExecutor { Thread(it, "Invoker").apply { isDaemon = true } }

  fun invoke(task: Runnable) {
    executor.execute(task)
  }
}
