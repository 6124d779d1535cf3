// Stand-in for the rd protocol models: why the host ended a guest's session.
package com.jetbrains.codeWithMe.model

enum class GuestTerminationReason {
  FREE_SESSION_EXPIRED,
  KICK,
  HOST_EXITED,
  HOST_EXIT,
  JB_CLIENT_ERROR,
  GW_CLIENT_ERROR,
}
