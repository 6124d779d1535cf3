// Stand-in for the rd protocol models: an unattended host's control model, with its current control session.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class UnattendedHostControlModel {
  val session: Property<UnattendedHostControlSessionModel?> = Property(null)
}
