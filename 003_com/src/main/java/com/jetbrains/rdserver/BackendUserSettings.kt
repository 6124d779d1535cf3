package com.jetbrains.rdserver

/** The settings of the host's own user. */
object BackendUserSettings {
  /** The name the host's user is shown under: the system user's name. */
  @JvmStatic fun getHostUserName(): String = System.getProperty("user.name") ?: "Host"
}
