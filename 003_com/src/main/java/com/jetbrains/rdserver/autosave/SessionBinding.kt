package com.jetbrains.rdserver.autosave

import com.intellij.openapi.client.ClientSession

abstract class SessionBinding(val session: ClientSession) {
  protected abstract val connectionManager: ActionRunner

  companion object
}
