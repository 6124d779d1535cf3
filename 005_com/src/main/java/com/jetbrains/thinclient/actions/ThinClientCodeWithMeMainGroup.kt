/*
 * Frontend action group whose visibility depends on both the embedded-frontend flow and the UI
 * mode. It is shown only with the new UI when flowFlags is non-null, and only with the classic UI
 * otherwise.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.ui.ExperimentalUI

class ThinClientCodeWithMeMainGroup : DefaultActionGroup(), ActionRemoteBehaviorSpecification.Frontend {
  override fun getActionUpdateThread(): ActionUpdateThread {
    // BGT means that flowFlags and isNewUI are queried off the EDT.
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    val inGatewayFrontend = OpenFullIdeFromEmbeddedFrontendProcessAction.flowFlags() != null
    // For example, a non-null flowFlags with the classic UI hides the group.
    e.presentation.isEnabledAndVisible =
      if (inGatewayFrontend) ExperimentalUI.isNewUI() else !ExperimentalUI.isNewUI()
  }
}
