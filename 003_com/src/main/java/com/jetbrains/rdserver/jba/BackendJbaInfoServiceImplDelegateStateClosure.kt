package com.jetbrains.rdserver.jba

import com.intellij.openapi.client.ClientAppSession
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## Delegating Received Model Calls Over to Its Implementation
 * Emits the delegate that handles received calls for the current session.
 * - If a session is available, this provides its internal implementation bound to a new coroutine scope.
 * - If it's not available, this provides the no-op implementation.
 */
internal class BackendJbaInfoServiceImplDelegateStateClosure :
  suspend (FlowCollector<in BackendJbaInfoServiceDelegate>, ClientAppSession?) -> Unit {

  /**
   * @param collector The logic to handle the implementation flowing through.
   * @param clientAppSession The session of the client to the model.
   */
  override suspend fun invoke(
    collector: FlowCollector<in BackendJbaInfoServiceDelegate>,
    clientAppSession: ClientAppSession?,
  ) {
    if (clientAppSession != null) {
      coroutineScope {
        val modelHost = BackendJbaInfoModelHost.getInstance(clientAppSession)
        collector.emit(BackendJbaInfoServiceDelegateImpl(this, modelHost))
      }
    } else {
      collector.emit(NoControllerServiceImplDelegate)
    }
  }
}
