// Stand-in for the host platform: thread helpers.
package com.jetbrains.rd.platform.codeWithMe.util

object ThreadUtil {
  /** Interrupts the thread and waits for it to end (unless it is the calling thread). */
  @JvmStatic fun gracefullyJoinThread(thread: Thread) {
    thread.interrupt()
    if (thread != Thread.currentThread()) thread.join()
  }
}
