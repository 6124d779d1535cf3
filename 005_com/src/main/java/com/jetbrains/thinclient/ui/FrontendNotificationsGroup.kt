/*
 * Fixed string ids, one for each kind of balloon; value is the id string itself.
 */
package com.jetbrains.thinclient.ui

/** The frontend's notification balloons, by display id. */
object FrontendNotificationsGroup {
  enum class DisplayId(val value: String) {
    CONTROLLER_CONNECTION_ERROR("thin.client.controller.connection.error"),
    OTHER_CONTROLLER_CONNECTED("thin.client.other.controller.connected"),
    SETTINGS_SYNC_CONFLICT("thin.client.settings.sync.conflict"),
  }
}
