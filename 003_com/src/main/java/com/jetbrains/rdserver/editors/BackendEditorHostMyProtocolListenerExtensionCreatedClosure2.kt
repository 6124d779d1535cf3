/*
 * Wraps a client session as a suspending function that, given text control ids, returns an RdPatch
 * describing their editor states.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendEditorHostMyProtocolListenerExtensionCreatedClosure2(private val session: ClientAppSession) :
  suspend (Lifetime, List<TextControlId>) -> RdPatch {

  /**
   * Delegates to getEditorStates with the stored session and the given ids.
   */
  override suspend operator fun invoke(lt: Lifetime, cid: List<TextControlId>): RdPatch {
    return getEditorStates(session, cid)
  }

}
