// Stand-in for the rd protocol models: a remote-control session of the unattended host; it can drop a user from the shared session.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class RemoteControlSession {
  val graphicsDevices: IProperty<List<RemoteGraphicsDeviceModel>> = Property(emptyList())
  val kickUser: Signal<RdUserId> = Signal()
}
