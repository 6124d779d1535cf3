package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

/** What the client tells the backend of itself in the handshake: the user name it connects under. */
@Service(Service.Level.APP)
class ClientHandshakeInfoService {
  /**
   * Read on each access; a missing user.name property gives an empty string, not null.
   */
  val handshakeInfo: String get() = System.getProperty("user.name").orEmpty()

  companion object {
    fun getInstance(): ClientHandshakeInfoService = service<ClientHandshakeInfoService>()
  }
}
