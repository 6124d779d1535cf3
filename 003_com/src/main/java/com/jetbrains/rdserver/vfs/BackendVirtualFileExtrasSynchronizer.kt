package com.jetbrains.rdserver.vfs

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val logger: Logger = Logger.getInstance(BackendVirtualFileExtrasSynchronizer::class.java)

/**
 * Collects this flow in a new coroutine of [scope], cancelling the running [action] whenever a new value arrives.
 */
private fun <T> Flow<T>.collectLatestIn(scope: CoroutineScope, action: suspend (value: T) -> Unit) {
  scope.launch {
    collectLatest(action)
  }
}
