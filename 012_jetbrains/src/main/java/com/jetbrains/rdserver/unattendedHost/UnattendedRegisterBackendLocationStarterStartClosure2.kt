/*
 * A suspendable function object that shuts the IDE application down when invoked, ignoring its
 * scope.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineScope

internal class UnattendedRegisterBackendLocationStarterStartClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Exits without forcing, with exit treated as already confirmed, and with no restart.
    ApplicationManager.getApplication().exit(false, true, false)
  }
}
