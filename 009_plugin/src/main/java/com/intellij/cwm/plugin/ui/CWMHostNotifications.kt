package com.intellij.cwm.plugin.ui

/** The notifications the host shows about its session. */
object CWMHostNotifications {
  /** The id of each notification balloon, as usage statistics record it. */
  enum class DisplayId(val value: String) {
    /**
     * Statistics record these strings, not the constant names, so changing a value splits that
     * balloon's records.
     */
    GUEST_JOINED("cwm.host.guest.joined"),
    GUEST_LEFT("cwm.host.guest.left"),
    FOLLOWING_STARTED("cwm.host.following.started"),
    FOLLOWING_STOPPED("cwm.host.following.stopped"),
    PERMISSIONS_REQUESTED("cwm.host.permissions.requested"),
    LOGS_COLLECTED("cwm.host.logs.collected"),
  }
}
