// Stand-in for the host platform: an update of actions that suspends; its children are computed once and cached.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction

interface SuspendingUpdateSession {
  suspend fun expandedChildrenEx(group: ActionGroup): List<AnAction>
}
