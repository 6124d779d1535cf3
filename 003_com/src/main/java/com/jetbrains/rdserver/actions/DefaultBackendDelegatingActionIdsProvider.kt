package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import org.intellij.lang.annotations.Language

class DefaultBackendDelegatingActionIdsProvider : BackendDelegatingActionIdsProvider {
  companion object {

    @Language("devkit-action-id")
    private lateinit var EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS: Map<String, AccessRequirements.Listed>

    @Language("devkit-action-id")
    private lateinit var ACTION_IDS: Map<String, AccessRequirements>

    @Language("devkit-action-id")
    private lateinit var DEBUGGER_WHITE_LISTED_IDS: Map<String, AccessRequirements.Listed>

    private lateinit var ACTION_TO_STRATEGY: Map<String, ActionCallStrategyKind>
  }

  /** White-listed action ids used during debugging only */
  private fun getConditionallyWhiteListedIds(session: ClientAppSession): Map<String, AccessRequirements> =
    if (BackendDebuggerHost.useLuxDebugger(session))
      /**
       * The debugger list applies only when useLuxDebugger holds for this session, so results can
       * differ between sessions.
       */
      DEBUGGER_WHITE_LISTED_IDS
    else emptyMap()

  override fun getActionIds(session: ClientAppSession): Set<String> {
    val functionIds = ACTION_IDS.keys + getConditionallyWhiteListedIds(session).keys
    // Only Backend and BackendWhenAvailableByHint strategies are added here; ids with other
    // strategies are left out unless listed elsewhere.
    val fallbackActions = ACTION_TO_STRATEGY
      .filter { (_, strategy) ->
        strategy == ActionCallStrategyKind.Backend ||
        strategy == ActionCallStrategyKind.BackendWhenAvailableByHint
      }.keys
    return functionIds + fallbackActions
  }

  /**
   * Lookup order matters when an id sits in several maps: ACTION_IDS first, then the debugger
   * list, then the editor immediate-result map.
   */
  override fun getAccessRequirements(actionId: String, session: ClientAppSession): AccessRequirements? =
    ACTION_IDS[actionId] ?: getConditionallyWhiteListedIds(session)[actionId] ?: EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS[actionId]

  /**
   * A strategy from ACTION_TO_STRATEGY wins; ids only in the immediate-result editor map default
   * to FrontendFirst, and any other id gets null.
   */
  override fun getCallStrategy(actionId: String, session: ClientAppSession): ActionCallStrategyKind? = ACTION_TO_STRATEGY[actionId]
                                                                                                       ?: if (actionId in EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS) ActionCallStrategyKind.FrontendFirst else null
}
