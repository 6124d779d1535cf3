package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.ActionRegistrationModel

/** Makes the models under which actions are registered on the client. */
class BackendActionConverter(private val session: ClientAppSession) {
  /** What the conversion takes in: with [includeGroups] false, groups are left out. */
  class Options(val includeGroups: Boolean = true)

  /** The model of an action that has an id; null for one the client cannot name. */
  fun createModel(action: AnAction, options: Options): ActionRegistrationModel? {
    /**
     * Groups are checked first, so an excluded group is dropped before any id lookup.
     */
    if (action is ActionGroup && !options.includeGroups) return null
    val id = BackendActionIdProvider.getId(action, session) ?: return null
    /**
     * The flag marks groups, and it can be true only when options include them.
     */
    return ActionRegistrationModel(id, action is ActionGroup)
  }
}
