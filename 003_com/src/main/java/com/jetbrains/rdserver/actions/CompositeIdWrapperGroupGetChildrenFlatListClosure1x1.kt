package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Collects children of all [ActionGroup]'s found in the group.
 *
 * It's a simple flattening method to get whole subtree together.
 */
internal class CompositeIdWrapperGroupGetChildrenFlatListClosure1x1(
  private val group: CompositeIdWrapperGroup,
  private val session: SuspendingUpdateSessionInternal,
) : suspend (CoroutineScope) -> List<AnAction> {
  override suspend fun invoke(scope: CoroutineScope): List<AnAction> {
    return group.actions
      .filterIsInstance<ActionGroup>()
      .map { scope.async { session.childrenEx(it) } }
      .awaitAll()
      .flatten()
  }
}
