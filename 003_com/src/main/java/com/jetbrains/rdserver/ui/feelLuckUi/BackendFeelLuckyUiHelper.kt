package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/** Knows, while an action runs for the client, which request the UI it shows answers. */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  /**
   * Per thread: a marker set on one thread is not seen by work on another.
   */
  private val current = ThreadLocal<ActionFeelLuckyUiMarker?>()

  val currentMarker: ActionFeelLuckyUiMarker? get() = current.get()

  fun <T> executeWithUiInteractionMarker(marker: ActionFeelLuckyUiMarker, action: () -> T): T {
    // The previous marker is put back, not cleared, so nested calls unwind right, even when action
    // throws.
    val previous = current.get()
    current.set(marker)
    try {
      return action()
    }
    finally {
      current.set(previous)
    }
  }

  /** Runs [action] outside the client's UI request, so that a popup it creates is the host's own component popup. */
  fun <T> allowComponentPopup(action: () -> T): T {
    val previous = current.get()
    current.set(null)
    try {
      return action()
    }
    finally {
      current.set(previous)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
