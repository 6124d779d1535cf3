// Stand-in for the host platform: the action manager with its before/after callbacks (the stand-in has no listeners to call).
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionResult

open class ActionManagerEx : ActionManager() {
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, runnable: () -> Unit): AnActionResult {
    runnable()
    return AnActionResult.PERFORMED
  }
}
