/*
 * Packs the collection of a shared output flow into a suspend function of a coroutine scope. That
 * function forwards each output to the widget model through CreateOutputFlowCollector.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.codeWithMe.model.BeTerminalWidget
import com.jetbrains.codeWithMe.model.BeTerminalWidgetOutput
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class TerminalWidgetConverterCreateOutputFlowClosure(
  private val outputFlow: MutableSharedFlow<BeTerminalWidgetOutput>,
  private val deferred: CompletableDeferred<Unit>,
  private val widgetModel: BeTerminalWidget,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Collecting a SharedFlow never completes normally, so invoke runs until its coroutine is
    // cancelled. The scope argument is not used.
    outputFlow.collect(CreateOutputFlowCollector(deferred, widgetModel))
  }
}
