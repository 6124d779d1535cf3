/*
 * Adapts the host into a suspend callback that binds it to its model, ignoring the given scope.
 */
package com.jetbrains.rdserver

import kotlinx.coroutines.CoroutineScope

internal class BackendFileStructureHostClosure(private val host: BackendFileStructureHost) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    host.bindWithModel()
  }
}
