// Stand-in for the rd protocol models: language plug-ins kept in step between host and client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

class PluginSyncModel {
  val isPluginInstalledOnClient: RdCall<String, Boolean> = RdCall()
  val installOnBackendFinished: Signal<String> = Signal()
  val uninstallOnBackendFinished: Signal<String> = Signal()
}
