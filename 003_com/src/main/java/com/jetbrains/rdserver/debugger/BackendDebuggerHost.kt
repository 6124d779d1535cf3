package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession

class BackendDebuggerHost {
  companion object {
    /** Whether the debugger reaches the client's screen through Lux (the host's windows) rather than its own models. */
    @JvmStatic fun useLuxDebugger(session: ClientAppSession): Boolean = System.getProperty("rdserver.lux.debugger").toBoolean()
  }
}
