/*
 * Runs one action handler for a call-action request and publishes its async completion, if any,
 * into a shared AtomicReference. The handler runs inside two wrappers: the outer one marks the run
 * as UI interaction, and the inner one brackets it with the action manager's action callbacks. The
 * request's isInsideCommand flag then picks a path: wrap the call in an undoable command, or call
 * the handler directly.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.command.CommandProcessor
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendCallActionRequestProcessorTryInvokeActionJobClosure(
	private val feelLuckyUiHelper: BackendFeelLuckyUiHelper,
	private val marker: ActionFeelLuckyUiMarker,
	private val actionManager: ActionManagerEx,
	private val action: AnAction,
	private val actionEvent: AnActionEvent,
	private val request: RdCallActionRequest,
	private val dataContext: DataContext,
	private val asyncCompletion: AtomicReference<BackendCallActionRequestProcessor.Handler.AsyncCompletion?>,
	private val processor: BackendCallActionRequestProcessor,
	private val executorContext: RequestExecutionContext
) : suspend (CoroutineScope) -> Unit {

	/**
	 * The nesting fixes the order: the UI marker encloses the action callbacks, which enclose the
	 * handler call.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		feelLuckyUiHelper.executeWithUiInteractionMarker(marker) {
			actionManager.performWithActionCallbacks(action, actionEvent) {
				val insideCommand = request.isInsideCommand
				val project = dataContext.getProject()
				// The command path gets the same AtomicReference, so both paths share one output
				// slot.
				if (insideCommand) {
					// Runs the action handler inside an undoable command
					CommandProcessor.getInstance().executeCommand(
						project,
						BackendCallActionRequestProcessorTryInvokeActionJobInvokeSuspendLambdaInlinedExecuteAsCommandIfDefaultClosure1x0x0x1(
							asyncCompletion, processor, action, actionEvent, executorContext
						),
						null,
						null
					)
				} else {
					val completion = processor.invokeActionHandler(action, actionEvent, executorContext)
					// The completion may be null; it is stored so code holding the same reference
					// can read it after this job.
					asyncCompletion.set(completion)
				}
			}
		}
	}
}
