// Stand-in for the rd protocol models: the unattended host's control of a client: its host-control check, the licence data it is
// handed, which plug-ins it enables, and its current remote-control session.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class CodeWithMeUnattendedHostControlModel {
  val checkHostControl: RdCall<Unit, Boolean> = RdCall()
  val licensingFacadeJson: IProperty<String?> = Property(null)
  val isPluginEnabled: RdCall<String, Boolean> = RdCall()
  val session: Property<RemoteControlSession?> = Property(null)
}

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }
