package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

/** The thin client's session: the endpoint it connects to and what the backend told it once connected. */
@Service(Service.Level.APP)
class ThinClientSession {
  /** What the backend tells the client about the session. */
  class Info(
    val sessionId: String,
    val backendBuildNumber: String?,
    val backendName: String,
    val fingerprint: String,
    val controllerMode: Boolean,
  )

  /**
   * Volatile, so other threads see new values. The two fields are written separately, not as one
   * step.
   */
  @Volatile private var endpoint: ClientEndpoint? = null
  @Volatile private var info: Info? = null

  /**
   * A new endpoint drops the previous connection's info. Until connected() is called again, info()
   * throws.
   */
  fun begin(endpoint: ClientEndpoint) {
    this.endpoint = endpoint
    info = null
  }

  fun connected(info: Info) {
    this.info = info
  }

  /**
   * Throws unless connected() was called after the last begin().
   */
  internal fun info(): Info = info ?: throw IllegalStateException("The thin client is not connected")

  fun sessionId(): String = info().sessionId
  fun backendBuildNumber(): String? = info().backendBuildNumber
  fun isControllerMode(): Boolean = info().controllerMode

  companion object {
    fun getInstance(): ThinClientSession = service<ThinClientSession>()

    /**
     * Null until the first begin().
     */
    fun connectionDescriptor(): ClientEndpoint? = getInstance().endpoint
  }
}
