/*
 * Runs inside a command and performs the action through the processor. It stores the returned
 * completion in a shared reference, which the caller reads after the command finishes.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rdserver.requests.RequestExecutionContext
import java.util.concurrent.atomic.AtomicReference

/** Performs the action inside the command, keeping its completion. */
internal class BackendCallActionRequestProcessorTryInvokeActionJobInvokeSuspendLambdaInlinedExecuteAsCommandIfDefaultClosure1x0x0x1(
  private val asyncCompletion: AtomicReference<BackendCallActionRequestProcessor.Handler.AsyncCompletion?>,
  private val processor: BackendCallActionRequestProcessor,
  private val action: AnAction,
  private val actionEvent: AnActionEvent,
  private val executorContext: RequestExecutionContext,
) : Runnable {
  override fun run() {
    // Overwrites any earlier value. invokeActionHandler as shown returns null, so the reference
    // ends up holding null.
    asyncCompletion.set(processor.invokeActionHandler(action, actionEvent, executorContext))
  }
}
