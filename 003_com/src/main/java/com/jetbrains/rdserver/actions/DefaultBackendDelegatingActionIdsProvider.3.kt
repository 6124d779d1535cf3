package com.jetbrains.rdserver.actions

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.actionSystem.Shortcut
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.actions.isSingleFirstLetter
import com.jetbrains.rd.actions.isUpperLetter
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import org.intellij.lang.annotations.Language

class DefaultBackendDelegatingActionIdsProvider : BackendDelegatingActionIdsProvider {
  /**
   * A shortcut is blocked for an action id if:
   * 1. It is an upper-case letter shortcut
   * 2. It is a single first-letter shortcut
   * 3. It is in [BLACK_LISTED_SHORTCUTS] and the action id differs from the shortcut's black-listed action id
   */
  override fun isBlackListed(actionId: String, shortcut: Shortcut, session: ClientAppSession): Boolean {
    // The letter checks run before the map lookup, so letter shortcuts are blocked for every
    // action id, even one paired with them in BLACK_LISTED_SHORTCUTS.
    return if (shortcut.isUpperLetter()) {
      true
    } else if (shortcut.isSingleFirstLetter()) {
      true
    } else {
      val blackListedActionId = BLACK_LISTED_SHORTCUTS[shortcut]
      // A shortcut missing from the map is never blocked by this step.
      if (blackListedActionId == null) {
        false
      } else {
        // The shortcut stays usable only for its paired action id and is blocked for all others.
        actionId != blackListedActionId
      }
    }
  }

  /**
   * An action id is allowed if:
   * 1. It is in [ACTION_IDS]
   * 2. It is in the conditionally white-listed ids of the session
   * 3. Its strategy in [ACTION_TO_STRATEGY] is Backend or BackendWhenAvailableByHint
   * 4. It is in the duplicated action ids of the session
   * 5. It is in [EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS]
   */
  override fun isWhiteListed(actionId: String, session: ClientAppSession): Boolean {
    return when {
      // On a map, `in` checks only the keys; the AccessRequirements values play no part in this
      // decision.
      actionId in ACTION_IDS -> true
      actionId in getConditionallyWhiteListedIds(session) -> true
      // A missing entry gives null, which matches neither kind, so the check falls through.
      ACTION_TO_STRATEGY[actionId].let {
        it == ActionCallStrategyKind.Backend || it == ActionCallStrategyKind.BackendWhenAvailableByHint
      } -> true
      actionId in getDuplicatedActionIds(session) -> true
      actionId in EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS -> true
      else -> false
    }
  }

  override fun getDuplicatedActionIds(session: ClientAppSession): Collection<String> {
    val key = 60347942058705L
    // Outside a run from sources this returns an empty list, so that check in isWhiteListed can
    // never match.
    return if (PluginManagerCore.isRunningFromSources()) {
      listOf(
        decryptString(643422630 - 3355, -643422630 - 4367, key.toInt()),
      )
    } else {
      emptyList()
    }
  }

  companion object {
    private val ACTION_TO_STRATEGY: Map<String, ActionCallStrategyKind> = mapOf()

    @Language("devkit-action-id")
    private val EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS: Map<String, AccessRequirements.Listed> = mapOf()

    @Language("devkit-action-id")
    private val ACTION_IDS: Map<String, AccessRequirements> = mapOf()

    private val BLACK_LISTED_SHORTCUTS: Map<Shortcut, String> = mapOf()
  }

}
