package com.jetbrains.thinclient.editors.breadcrumbs

import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbActionEvent
import com.jetbrains.rd.platform.util.getLifetime

import java.awt.event.ActionEvent

import javax.swing.AbstractAction

// Forwards a Swing action event of a crumb's context menu to the backend crumb action.
class ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1 internal constructor(
  private val action: CrumbAction,
  private val crumb: ThinClientBreadcrumbsCollector.RdCrumb,
  name: String,
) : AbstractAction(name) {
  override fun actionPerformed(e: ActionEvent?) {
    if (e == null) return
    action.actionExecute.start(crumb.project.getLifetime(), e.let { CrumbActionEvent(it.id, it.actionCommand, 0L, it.modifiers) })
  }
}
