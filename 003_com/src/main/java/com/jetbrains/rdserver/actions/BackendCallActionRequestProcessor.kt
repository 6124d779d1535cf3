package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rdserver.requests.BackendAsyncRequestExecutor
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference

/** Runs the actions that the client calls on the host. */
class BackendCallActionRequestProcessor(private val actionManager: ActionManagerEx) {
  /**
   * Holds the types that pass an action's completion back to the request.
   */
  interface Handler {
    /** The end of an action that goes on after it returns. */
    class AsyncCompletion(val future: CompletableFuture<Unit>)
  }

  /** Performs the action; an action that goes on after it returns would give its completion (none does here). */
  fun invokeActionHandler(action: AnAction, event: AnActionEvent, context: RequestExecutionContext): Handler.AsyncCompletion? {
    action.actionPerformed(event)
    // Null means the action was done when it returned, so the request completes at once.
    return null
  }

  /** Performs the requested action as the client's, inside a command when asked, and completes the request; gives the action's completion, if any. */
  suspend fun tryInvokeAction(scope: CoroutineScope, helper: BackendFeelLuckyUiHelper, action: AnAction, event: AnActionEvent,
                              request: RdCallActionRequest, context: RequestExecutionContext): Handler.AsyncCompletion? {
    // The call below fills this in through the run that performs the action, because that run
    // cannot return a value.
    val completion = AtomicReference<Handler.AsyncCompletion?>()
    BackendCallActionRequestProcessorTryInvokeActionJobClosure(helper, ActionFeelLuckyUiMarker(request.actionId), actionManager, action, event,
                                                               request, event.dataContext, completion, this, context)(scope)
    // The request is done once the action is (a document sync queued after it waits for this)
    val executor = BackendAsyncRequestExecutor.getInstance(context.session)
    // With a completion, the request completes only when its future does, and thenRun runs only on
    // normal completion. Without a completion, the request completes here.
    completion.get()?.future?.thenRun { executor.requestCompleted(context.requestId) } ?: executor.requestCompleted(context.requestId)
    // The same value the request's completion was tied to.
    return completion.get()
  }
}
