package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.util.application
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/**
 * Whether the connection configuration widget is available (internal mode) and switched on, and its state.
 * Switching it tells the [ConnectionConfigurationWidgetInternalListener.TOPIC].
 */
class ConnectionConfigurationWidgetService {
  val state: ConnectionConfigurationWidgetState = ConnectionConfigurationWidgetState()

  /** The last measured pings in milliseconds: over the wire, and through the UI thread. */
  val directPings: IProperty<Int> = Property(0)
  val uiPings: IProperty<Int> = Property(0)

  val isAvailable: Boolean
    get() = application.isInternal

  @Volatile
  var isEnabled: Boolean = false
    set(value) {
      // Setting the same value returns here, so listeners hear only real changes.
      if (field == value) return
      field = value
      // A synchronous publisher, so listeners run on the setter's thread before the setter
      // returns.
      application.messageBus.syncPublisher(ConnectionConfigurationWidgetInternalListener.TOPIC).onStateChanged(value)
    }
}
