package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.actions.AccessRequirements
import org.intellij.lang.annotations.Language

class DefaultBackendDelegatingActionIdsProvider : BackendDelegatingActionIdsProvider {
  companion object {
    /**
     * Filled only while trace logging is on and never cleared; each key is an action id, each
     * value is the first matching blacklisted substring, or null when none matched.
     */
    val blackListByWords: MutableMap<String, String?> = mutableMapOf()
    val blackListByInterface: MutableMap<String, String?> = mutableMapOf()
    val whiteListByInterface: MutableMap<String, String?> = mutableMapOf()
    val actionChangedFrontendToBackend: MutableMap<String, String?> = mutableMapOf()
    val actionChangedBackendToFrontend: MutableMap<String, String?> = mutableMapOf()

    private val logger: Logger = logger<DefaultBackendDelegatingActionIdsProvider>()

    private val EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS: Map<@Language("devkit-action-id") String, AccessRequirements.Listed> =
      emptyMap()

    private val ACTION_IDS: Map<@Language("devkit-action-id") String, AccessRequirements> =
      emptyMap()

    private val BLACK_LISTED_ACTION_IDS: Set<@Language("devkit-action-id") String> =
      emptySet()

    private val BLACK_LISTED_SUBSTRINGS: Set<String> =
      emptySet()

    private val DEBUGGER_WHITE_LISTED_IDS: Map<@Language("devkit-action-id") String, AccessRequirements.Listed> =
      emptyMap()

    private val WERE_BLACK_LISTED_BY_WORD_SHOULD_BE: Set<String> = emptySet()

    private val WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE: Set<String> = emptySet()

    private val WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_PREFIXES: Set<String> = emptySet()

    private val WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_BY_PACKAGE_PREFIXES: Set<String> = emptySet()
  }

  override fun isBlackListed(actionId: String, session: ClientAppSession): Boolean {
    val stringKey = 85840722520529L
    val inBlackListBySetValue = actionId in BLACK_LISTED_ACTION_IDS
    val substring = BLACK_LISTED_SUBSTRINGS.firstOrNull { actionId.contains(it) }
    val inBlackListByWords = substring != null
    // An id with no registered action is never blacklisted, even when it is listed in
    // BLACK_LISTED_ACTION_IDS, because this return comes before the result is combined.
    val action = ActionManager.getInstance().getAction(actionId) ?: return false
    val typeInBlackList = when (ActionRemoteBehaviorSpecification.getActionDeclaredBehavior(action)) {
      ActionRemoteBehavior.FrontendOnly, ActionRemoteBehavior.Disabled -> true
      else -> false
    }
    // Only the exact-id set and the declared FrontendOnly/Disabled behavior decide the result; a
    // substring match in BLACK_LISTED_SUBSTRINGS never changes what is returned, it only feeds the
    // trace-mode maps.
    val inBlackList = inBlackListBySetValue || typeInBlackList
    // With tracing off, none of the companion maps are written, so they stay empty and the result
    // matches the traced path.
    if (!logger.isTraceEnabled) {
      return inBlackList
    }
    // With tracing on, record where word matching and declared behavior disagree
    else if (inBlackListByWords && !typeInBlackList) {
      actionChangedFrontendToBackend[actionId] = substring
    }
    else if (!inBlackListByWords && typeInBlackList) {
      actionChangedBackendToFrontend[actionId] = substring
    }
    val actionInWhiteList = ActionRemoteBehaviorSpecification.getActionDeclaredBehavior(action) == ActionRemoteBehavior.BackendOnly
    if (typeInBlackList) {
      blackListByInterface[actionId] = substring
    }
    if (actionInWhiteList) {
      whiteListByInterface[actionId] = substring
    }
    if (inBlackListByWords) {
      // Prefix checks here and below ignore case, while the set lookups are exact.
      if (!typeInBlackList && !actionInWhiteList && !(actionId in WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE || actionId in WERE_BLACK_LISTED_BY_WORD_SHOULD_BE)) {
        if (WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_PREFIXES.none { actionId.startsWith(it, true) }
            && WERE_BLACK_LISTED_BY_WORD_BUT_NOT_TO_BE_BY_PACKAGE_PREFIXES.none { action.javaClass.name.startsWith(it, true) }
            && actionId !in DEBUGGER_WHITE_LISTED_IDS
            && actionId !in ACTION_IDS
            && actionId !in EDITOR_ACTION_WITH_IMMEDIATE_RESULT_IDS) {
          // Records word matches that the declared behavior does not confirm, leaving out ids
          // covered by any of the exclusion sets, prefixes, class-name package prefixes or the
          // known id maps.
          blackListByWords[actionId] = substring
        }
      }
    }
    if (!inBlackList) {
      return inBlackList
    }
    else if (logger.isTraceEnabled) logger.trace(decodeString(-1506125370 - 14916, -1506125370 - 21343, stringKey.toInt()) + actionId +
                                                 decodeString(-1506125370 - 14917, -1506125370 - -9600, stringKey.toInt()) + inBlackListBySetValue +
                                                 decodeString(-1506125370 - 14918, 1506125370 - 8616, stringKey.toInt()) + inBlackListByWords +
                                                 decodeString(-1506125370 - 14903, 1506125370 - 7054, stringKey.toInt()) + substring)
    // The group check affects only the trace output; both branches return the same value.
    val isGroup = ActionManager.getInstance().isGroup(actionId)
    if (!isGroup) {
      return inBlackList
    }
    else if (logger.isTraceEnabled) logger.trace(decodeString(-1506125370 - 14904, -1506125370 - 473, stringKey.toInt()) + actionId +
                                                 decodeString(-1506125370 - 14905, -1506125370 - -8453, stringKey.toInt()))
    return inBlackList
  }
}
