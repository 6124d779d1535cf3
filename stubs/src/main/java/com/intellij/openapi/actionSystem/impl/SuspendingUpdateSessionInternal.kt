// Stand-in for the host platform: the update session's caches, by action and cache key.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction

interface SuspendingUpdateSessionInternal : SuspendingUpdateSession {
  suspend fun childrenEx(group: ActionGroup): List<AnAction>
  fun visitCaches(visitor: (AnAction, String, Any) -> Unit)
}
