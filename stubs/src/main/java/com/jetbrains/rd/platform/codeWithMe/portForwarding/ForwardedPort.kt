// Stand-in for the host platform: a forwarded port, its configuration kinds, and the listener told of per-client port changes.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.intellij.util.messages.Topic
import javax.swing.Icon

interface PortConfiguration {
  /** A port reached through a URL. */
  interface UrlExposure : PortConfiguration {
    val exposedUrl: String
  }

  /** A TCP port forwarded between host and client. */
  interface TcpForwarding : PortConfiguration {
    val type: PortType
  }
}

/** Forwarded for every client. */
interface GlobalPortConfiguration : PortConfiguration

/** Forwarded from the host to one client. */
interface PerClientPortConfiguration : PortConfiguration

interface PerClientReversedPortConfiguration : PortConfiguration

interface ExposedPortConfiguration : PortConfiguration

interface ForwardedPort {
  val configuration: PortConfiguration
  val targetPortNumber: Int
  val labels: Set<String>
  /** The port on the other side, once it is known. */
  val counterpartPortNumber: Int?
}

fun isPerClientReversedForwardedPort(configuration: PortConfiguration): Boolean = configuration is PerClientReversedPortConfiguration

fun isExposedPort(configuration: PortConfiguration): Boolean = configuration is ExposedPortConfiguration

interface PerClientPortListener {
  fun portAdded(session: ClientAppSession, port: ForwardedPort) {}
  fun portRemoved(session: ClientAppSession, port: ForwardedPort) {}
  fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {}
  fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {}
  fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {}
  fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {}
  fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {}
  fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {}
  fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {}

  companion object {
    @JvmField val TOPIC: Topic<PerClientPortListener> = Topic(PerClientPortListener::class.java)
  }
}
