package com.intellij.cwm.plugin.common.users

/** Marks the follow requests this client sends itself, so that it does not answer its own request when the model echoes it. */
object UserRequestFollowingCookie {
  private val localChange = ThreadLocal.withInitial { false }

  val isLocalChange: Boolean
    get() = localChange.get()

  fun using(action: () -> Unit) {
    // Restoring the previous value keeps an outer call marked after a nested one ends.
    val previous = localChange.get()
    localChange.set(true)
    try {
      action()
    }
    finally {
      localChange.set(previous)
    }
  }
}
