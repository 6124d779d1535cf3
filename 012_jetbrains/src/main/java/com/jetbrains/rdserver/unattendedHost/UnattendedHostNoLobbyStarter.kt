/*
 * Starter subclass whose only change is overriding the legacy command name.
 */
package com.jetbrains.rdserver.unattendedHost

class UnattendedHostNoLobbyStarter : UnattendedHostStarter() {
  override val legacyCommandName: String get() = LEGACY_COMMAND_NAME

  companion object {
    private const val LEGACY_COMMAND_NAME = ""
  }
}
