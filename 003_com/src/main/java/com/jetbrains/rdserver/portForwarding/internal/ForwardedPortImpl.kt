package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

/** A forwarded port of the host; [valid] until it is removed. */
internal class ForwardedPortImpl private constructor(
  override val targetPortNumber: Int,
  override val labels: Set<String>,
  override val configuration: PortConfiguration,
  val presentation: PortPresentation,
  override var counterpartPortNumber: Int?,
) : ForwardedPort {
  /**
   * Volatile: cleared on removal and read from other threads without a lock.
   */
  @Volatile var valid: Boolean = true

  companion object {
    /** A port to forward; its counterpart is the preferred port of a per-client configuration, else unknown until the client binds it. */
    fun create(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation): ForwardedPortImpl =
      ForwardedPortImpl(portNumber, labels, configuration, presentation, (configuration as? PerClientConfiguration)?.attributes?.preferredPortNumber)
  }
}
