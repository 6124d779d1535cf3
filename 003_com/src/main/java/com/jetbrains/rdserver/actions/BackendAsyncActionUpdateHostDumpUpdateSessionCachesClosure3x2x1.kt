/*
 * Builds the client model of a group whose children were cached without it, as a suspend function
 * invoked in a coroutine scope. It finds the group's own action in the children map by the group's
 * id and pairs that id with the converted presentation.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.CoroutineScope

/** The presentation of a group whose children were cached without it. */
internal class BackendAsyncActionUpdateHostDumpUpdateSessionCachesClosure3x2x1(
  private val actionChildren: Map<String, AnAction>,
  private val group: GroupIdAndChildrenModel,
  private val updateSession: SuspendingUpdateSession,
) : suspend (CoroutineScope) -> ActionIdAndPresentationModel {
  override suspend fun invoke(scope: CoroutineScope): ActionIdAndPresentationModel {
    // getValue throws NoSuchElementException when the map has no entry for the group's id, so the
    // caller must have put the group there.
    val action = actionChildren.getValue(group.id)
    // Uses the template presentation, not one produced by an update.
    return ActionIdAndPresentationModel(group.id, action.templatePresentation.toModel(action))
  }
}
