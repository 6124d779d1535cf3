package com.intellij.platform.split.connection.controlCenterTab

/** The pings the widget shows: over the wire directly, and through the UI thread. */
enum class PingKind(val description: String) {
  /**
   * description holds each kind's readable name.
   */
  DIRECT("Direct ping"),
  UI("UI ping"),
}
