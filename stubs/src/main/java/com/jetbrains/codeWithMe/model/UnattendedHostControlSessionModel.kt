// Stand-in for the rd protocol models: a control session of an unattended host; it can drop a user from the shared session.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

class UnattendedHostControlSessionModel {
  val kickUser: Signal<RdUserId> = Signal()
}
