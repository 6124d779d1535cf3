package com.intellij.cwm.plugin.options

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URL

/** The lobby server settings of the IDE: the public lobby at the address the `cwm.lobby.url` property names (this machine by default), editable by the user. */
class CodeWithMeSystemSettings {
  /**
   * Starts as the public lobby at DEFAULT_LOBBY_URL, editable by the user.
   */
  private val config = MutableStateFlow<LobbyServerConfiguration>(
    LobbyServerConfiguration.Public(LobbyServerConfiguration.LobbyUrl(DEFAULT_LOBBY_URL, isEditable = true)))

  val currentConfig: StateFlow<LobbyServerConfiguration> get() = config

  /** Points the public lobby at [url], as the settings page does. */
  fun setLobbyUrlToPropertiesComponent(url: URL) {
    // Replaces the whole configuration, so an Enterprise, Disabled or Loading one becomes Public.
    config.value = LobbyServerConfiguration.Public(LobbyServerConfiguration.LobbyUrl(url.toString(), isEditable = true))
  }

  companion object {
    /**
     * Read once when the class loads; setting the property later does not change the default.
     */
    @JvmField val DEFAULT_LOBBY_URL: String = System.getProperty("cwm.lobby.url", "http://localhost:8080")
  }
}
