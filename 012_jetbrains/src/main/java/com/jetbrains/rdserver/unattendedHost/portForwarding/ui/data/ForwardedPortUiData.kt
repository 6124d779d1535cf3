/*
 * One tab row as reactive properties the UI can observe and edit; only the remote port text and
 * the port itself come from the constructor, the rest start blank. ForwardedPortStatus holds the
 * row's icon and socket state, the state being set by updateStateDependentData.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

// One row of the port-forwarding tab.
class ForwardedPortUiData(port: ForwardedPort?) {
  val nameProperty: IProperty<String> = Property("")
  val descriptionProperty: IProperty<String> = Property("")
  val tooltipProperty: IProperty<String?> = Property(null)
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val localPortValueProperty: IProperty<String> = Property("")
  /**
   * A null port or a missing target number gives empty text; 8080 gives "8080".
   */
  val remotePortValueProperty: IProperty<String> = Property(port?.targetPortNumber?.toString() ?: "")
  /**
   * PortForwardingTabState reads this port's configuration to choose the row's list.
   */
  val forwardedPortProperty: IProperty<ForwardedPort?> = Property(port)
  val statusProperty: ForwardedPortStatus = ForwardedPortStatus()

  val name: String get() = nameProperty.value

  fun updateStateDependentData(state: ServerSocketPortState) {
    statusProperty.state.set(state)
  }
}

class ForwardedPortStatus {
  val icon: IProperty<Icon?> = Property(null)
  val state: IProperty<ServerSocketPortState?> = Property(null)
}
