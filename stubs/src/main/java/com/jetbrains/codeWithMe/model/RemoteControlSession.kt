// Stand-in for the rd protocol models: a remote-control session of the unattended host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class RemoteControlSession {
  val graphicsDevices: IProperty<List<RemoteGraphicsDeviceModel>> = Property(emptyList())
}
