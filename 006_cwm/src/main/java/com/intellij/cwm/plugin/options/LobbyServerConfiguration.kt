package com.intellij.cwm.plugin.options

/** Which lobby server the shared sessions go through. */
sealed interface LobbyServerConfiguration {
  /** A lobby server address, and whether the user may change it. */
  class LobbyUrl(val serverURL: String, val isEditable: Boolean)

  /**
   * Loading and Disabled carry no address; only Enterprise and Public hold a LobbyUrl.
   */
  object Loading : LobbyServerConfiguration
  object Disabled : LobbyServerConfiguration
  class Enterprise(val url: LobbyUrl) : LobbyServerConfiguration
  class Public(val url: LobbyUrl) : LobbyServerConfiguration
}
