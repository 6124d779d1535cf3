package com.jetbrains.rdserver.sshAgentProxy

/** Makes the local endpoints of the forwarded agent. */
interface SshAgentIpcFactory {
  /**
   * True when something already sits at the key's place, for example a file left by an earlier
   * run.
   */
  fun exists(key: String): Boolean
  fun generateKey(): String
  /**
   * Makes the endpoint without opening it.
   */
  fun create(key: String): SshAgentIpc
}
