package com.jetbrains.rdserver.unattendedHost

// The unattended host under a command of its own; [legacyCommandName] is the command older versions knew it by.
abstract class UnattendedHostStarter : UnattendedHostUniversalStarter() {
  /**
   * Each subclass must name its own; there is no default.
   */
  abstract val legacyCommandName: String
}
