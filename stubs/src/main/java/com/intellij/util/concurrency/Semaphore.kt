// Stand-in for the host platform: a counting semaphore that waits until it is back to zero.
package com.intellij.util.concurrency

class Semaphore {
  private val lock = Object()
  private var count = 0

  fun down() = synchronized(lock) { count++ }

  fun up() = synchronized(lock) {
    if (count > 0) count--
    if (count == 0) lock.notifyAll()
  }

  fun waitFor() = synchronized(lock) {
    while (count > 0) lock.wait()
  }
}
