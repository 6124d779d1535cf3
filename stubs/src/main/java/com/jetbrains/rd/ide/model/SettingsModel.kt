// Stand-in for the rd protocol models: the client's settings; which projects it has ready.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.util.reactive.ViewableMap

class SettingsModel {
  val projectIsReady: ViewableMap<RdProjectId, Boolean> = ViewableMap()
}

val IProtocol.settingsModel: SettingsModel get() = getOrCreateExtension(SettingsModel::class) { SettingsModel() }
