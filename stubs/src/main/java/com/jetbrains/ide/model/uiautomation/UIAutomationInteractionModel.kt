// Stand-in for the rd protocol models: the UI the client shows for the host (its context menu).
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.ide.model.BeActionMenu
import com.jetbrains.rd.util.reactive.Property

class UIAutomationInteractionModel {
  val contextMenu: Property<BeActionMenu?> = Property(null)
}

val IProtocol.uIAutomationInteractionModel: UIAutomationInteractionModel get() = getOrCreateExtension(UIAutomationInteractionModel::class) { UIAutomationInteractionModel() }
