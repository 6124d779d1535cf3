// Stand-in for the rd protocol models: an unattended host's control model, with its current remote-control session.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class CodeWithMeUnattendedHostControlModel {
  val session: Property<RemoteControlSession?> = Property(null)
}
