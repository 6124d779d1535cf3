// Stand-in for the host platform: runs an update of actions in a session that computes each group's children once.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object Utils {
  private class Session : SuspendingUpdateSessionInternal {
    private val caches = LinkedHashMap<Pair<AnAction, String>, Any>()

    override suspend fun childrenEx(group: ActionGroup): List<AnAction> =
      caches.getOrPut(group to "children") { group.getChildren(null).toList() }.let { @Suppress("UNCHECKED_CAST") (it as List<AnAction>) }

    override suspend fun expandedChildrenEx(group: ActionGroup): List<AnAction> =
      childrenEx(group).onEach { caches.getOrPut(it to "presentation") { it.templatePresentation } }

    override fun visitCaches(visitor: (AnAction, String, Any) -> Unit) = caches.toList().forEach { (k, v) -> visitor(k.first, k.second, v) }
  }

  suspend fun <T> withSuspendingUpdateSession(action: suspend CoroutineScope.(SuspendingUpdateSession) -> T): T =
    coroutineScope { action(Session()) }
}
