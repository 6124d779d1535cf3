package com.intellij.platform.split.connection.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/** The coroutine scope of the split-mode connection's work, for the application's life. */
@Service(Service.Level.APP)
class SplitConnectionScopeProvider {
  /**
   * A SupervisorJob scope: a failing child does not cancel its siblings or the scope itself.
   */
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  companion object {
    fun getInstance(): SplitConnectionScopeProvider = service<SplitConnectionScopeProvider>()
  }
}
