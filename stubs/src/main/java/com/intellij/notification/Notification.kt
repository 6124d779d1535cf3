// Stand-in for the host platform: a notification of the IDE; it may expire.
package com.intellij.notification

class Notification(val groupId: String, val title: String, val content: String) {
  private val expirationActions = java.util.concurrent.CopyOnWriteArrayList<Runnable>()
  @Volatile var isExpired: Boolean = false
    private set

  fun whenExpired(action: Runnable): Notification = apply { expirationActions.add(action) }

  fun expire() {
    if (isExpired) return
    isExpired = true
    expirationActions.forEach { it.run() }
  }
}
