package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.messages.Topic

/** Hears when the connection configuration widget is switched on or off. */
interface ConnectionConfigurationWidgetInternalListener {
  /**
   * Called only on a real change, and state is the new enabled value.
   */
  fun onStateChanged(state: Boolean)

  companion object {
    @JvmField
    val TOPIC: Topic<ConnectionConfigurationWidgetInternalListener> =
      Topic(ConnectionConfigurationWidgetInternalListener::class.java.simpleName, ConnectionConfigurationWidgetInternalListener::class.java)
  }
}
