/*
 * Offers a list of permission modes for one client session and applies whichever one the user
 * picks. The chosen mode and the current model's excluded files go to
 * CWMHostPopupHandlerNewUI.toModel. A non-null result is applied to the session through
 * CwmSharedPermissionManager. A null result, or no selection at all, opens CustomPermissionsDialog
 * and then runs a registered action with the original event. ClosableByLeftArrow lets the step
 * close on a left-arrow press.
 */
package com.intellij.cwm.plugin.users

import com.intellij.cwm.plugin.permissions.CustomPermissionsDialog
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.toolbar.CWMHostPopupHandlerNewUI
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.PopupStep
import com.intellij.openapi.ui.popup.util.BaseListPopupStep
import com.intellij.ui.popup.ClosableByLeftArrow
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rdserver.permissions.PermissionModel
import kotlin.enums.EnumEntries

internal class PermissionsPopupStep(
  private val currentPermissions: PermissionModel,
  private val project: Project,
  private val session: ClientProjectSession,
  private val event: AnActionEvent,
  title: String,
  values: EnumEntries<PermissionsMode>,
) : BaseListPopupStep<PermissionsMode>(title, values), ClosableByLeftArrow {
  /**
   * Whichever branch runs, the result comes from the base onChosen.
   */
  override fun onChosen(selectedValue: PermissionsMode?, finalChoice: Boolean): PopupStep<*>? {
    val model = if (selectedValue != null) {
      CWMHostPopupHandlerNewUI.toModel(selectedValue, currentPermissions.excludedFiles)
    }
    else {
      null
    }
    // Null here covers both a null selection and a mode that toModel returns no model for. In that
    // case show() is called before the action runs.
    if (model == null) { // custom
      CustomPermissionsDialog(project, session).show()
      // The !! makes this throw if no action is registered under actionId.
      ActionManager.getInstance().getAction(actionId)!!.actionPerformed(event)
    }
    else {
      CwmSharedPermissionManager.getInstance(project).applyClientPermissionModel(session, model)
    }

    return super.onChosen(selectedValue, finalChoice)
  }

  companion object {
    // Each char is XOR-ed with 47 and a key cycling over seven values
    private fun decode() = "".let {
      buildString {
        for (index in it.indices) {
          val key = when (index % 7) {
            0 -> 117
            1 -> 115
            2 -> 118
            3 -> 125
            4 -> 73
            5 -> 33
            else -> 112
          }
          append((it[index].code xor (47 xor key)).toChar())
        }
      }
    }

    /**
     * This is computed once, when the companion object is initialised, and reused for every
     * choice.
     */
    private val actionId = decode()
  }
}
