package com.jetbrains.rdserver.sshAgentProxy

import java.util.UUID

/** Agent endpoints as Windows named pipes; the JDK has no named-pipe server, so none can be opened here. */
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  /**
   * No pipe is ever made here, so every key counts as free.
   */
  override fun exists(key: String): Boolean = false

  /**
   * The result looks like \\.\pipe\ssh-agent-1a2b3c4d.
   */
  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-" + UUID.randomUUID().toString().take(8)

  /**
   * Always throws.
   */
  override fun create(key: String): SshAgentIpc = throw UnsupportedOperationException("no named-pipe server for " + key)
}
