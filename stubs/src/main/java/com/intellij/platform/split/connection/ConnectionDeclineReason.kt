// Stand-in for the host platform: why the other side declined a connection (carried by ConnectionStateKind.Declined).
package com.intellij.platform.split.connection

enum class ConnectionDeclineReason {
  UserDeclined,
  GuestLimitReached,
  OtherControllerLaunched,
  HostExit,
}
