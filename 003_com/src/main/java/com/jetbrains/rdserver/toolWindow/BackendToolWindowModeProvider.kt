package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession

/** How a client sees a host tool window. */
enum class BackendToolWindowMode {
  SUPPORTED, UNSUPPORTED;

  val isUnsupported: Boolean get() = this == UNSUPPORTED
}

object BackendToolWindowModeProvider {
  /** A tool window is shown to a client through its own backend; the ids listed here have one. */
  private val supportedIds = setOf("Project", "Structure", "Find", "Run", "Debug", "Terminal")

  /**
   * Ids must match exactly, with case; every other id is unsupported.
   */
  @JvmStatic fun getBackendToolWindowMode(id: String, session: ClientProjectSession): BackendToolWindowMode =
    if (id in supportedIds) BackendToolWindowMode.SUPPORTED else BackendToolWindowMode.UNSUPPORTED
}
