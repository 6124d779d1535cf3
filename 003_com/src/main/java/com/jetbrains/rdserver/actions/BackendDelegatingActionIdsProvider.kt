/*
 * An extension point whose registered providers, found through EP_NAME, decide which actions each
 * client calls on the host. For each client app session they give the action ids, the call
 * strategy and access requirements per id, the ids or shortcuts that are blocked or allowed, and
 * the duplicated ids.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.Shortcut
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.ide.model.ActionCallStrategyKind

/** Decides which actions a client calls on the host, and with which shortcuts and access. */
interface BackendDelegatingActionIdsProvider {
  fun getActionIds(session: ClientAppSession): Set<String>
  /**
   * Nullable, so a provider may give no requirements for an id.
   */
  fun getAccessRequirements(actionId: String, session: ClientAppSession): AccessRequirements?
  fun getCallStrategy(actionId: String, session: ClientAppSession): ActionCallStrategyKind?
  fun isBlackListed(actionId: String, session: ClientAppSession): Boolean
  /**
   * This overload also takes the shortcut, so blocking can depend on the key binding as well as
   * the id.
   */
  fun isBlackListed(actionId: String, shortcut: Shortcut, session: ClientAppSession): Boolean
  fun isWhiteListed(actionId: String, session: ClientAppSession): Boolean
  /**
   * A collection rather than a set, so it may contain repeated ids.
   */
  fun getDuplicatedActionIds(session: ClientAppSession): Collection<String>

  companion object {
    // Implementations are registered under this extension point id.
    val EP_NAME: ExtensionPointName<BackendDelegatingActionIdsProvider> = ExtensionPointName("com.intellij.backendDelegatingActionIdsProvider")
  }
}
