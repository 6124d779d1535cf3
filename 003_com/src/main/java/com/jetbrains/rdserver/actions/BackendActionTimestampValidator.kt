/*
 * Declares an extension point that compares the timestamp set sent with an action request against
 * the actual set, for one session and action ID.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName

interface BackendActionTimestampValidator {
  fun validate(session: ClientAppSession, actionId: String, requestSet: ActionTimestampSet, actualSet: ActionTimestampSet): TimestampUpgradeResult?

  companion object {
    val EP: ExtensionPointName<BackendActionTimestampValidator> = ExtensionPointName("com.intellij.backendActionTimestampValidator")
  }
}
