/*
 * Rebuilds context actions for UI components from batches of update events. For each component in
 * a batch, only its first event is used, and events whose component lifetime has ended are
 * skipped. The actions are recomputed on the EDT and written back into each event's shared action
 * list.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal object EmitCollector : FlowCollector<List<ActionConverterUtil.Companion.UpdateEvent>> {
  override suspend fun emit(
    components: List<ActionConverterUtil.Companion.UpdateEvent>,
  ) {
    components
      .distinctBy(ActionConverterUtil.Companion.UpdateEvent::component) // only the first update per component is handled
      .forEach { (session, componentLifetime, _, updateAction, contextActionsData) ->
        if (componentLifetime.isNotAlive) return@forEach
        // Runs action creation on the EDT with the session's client id in the coroutine context.
        withContext(session.clientId.asContextElement() + Dispatchers.EDT) {
          val contextActionsResult = ActionConverterUtil.createContextActions(
            session,
            updateAction,
            componentLifetime
          )

          // Replaces the list contents in place rather than assigning a new list, so the existing
          // list object ends up holding only the new actions.
          contextActionsData.actions.clear()
          contextActionsData.actions.addAll(contextActionsResult)
        }
      }
  }
}
