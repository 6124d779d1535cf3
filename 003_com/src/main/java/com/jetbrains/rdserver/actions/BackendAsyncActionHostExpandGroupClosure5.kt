/*
 * Expands one action group inside a suspending update session, then returns the dumped session
 * caches as a triple of lists. The host supplies its own session, converter and options for the
 * dump, and expansion must come before the dump.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostExpandGroupClosure5(private val group: ActionGroup, private val host: BackendAsyncActionHost) :
  suspend (CoroutineScope, SuspendingUpdateSession) -> Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
  override suspend fun invoke(scope: CoroutineScope, session: SuspendingUpdateSession): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
    // Expand the group first so the session caches hold its children before they are dumped
    session.expandedChildrenEx(group)
    // The non-null assertion makes a null dump result throw NullPointerException, so callers
    // receive either a triple or an exception.
    return dumpUpdateSessionCaches(
      session,
      host.session,
      host.converter,
      host.options,
      group,
    )!!
  }
}
